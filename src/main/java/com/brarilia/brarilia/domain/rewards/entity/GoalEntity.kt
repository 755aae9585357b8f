/*
 * Immutable value holding a goal's id, name, target value and progress so far.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class GoalEntity(
    val id: String,
    val name: String,
    val goal: Double,
    val progress: Double,
)
