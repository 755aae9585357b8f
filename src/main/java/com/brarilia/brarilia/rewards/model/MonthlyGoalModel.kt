/*
 * Holds a goal's formatted text plus its entity; completion compares the raw numbers, and progress
 * equal to the goal counts as done.
 */
package com.brarilia.brarilia.rewards.model

import com.brarilia.brarilia.domain.rewards.entity.GoalEntity

data class MonthlyGoalModel(
    val name: String,
    val goal: String,
    val progress: String,
    val entity: GoalEntity
){
    val isCompleted: Boolean
    get() = entity.progress >= entity.goal
}
