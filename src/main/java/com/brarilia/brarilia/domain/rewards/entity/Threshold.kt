/*
 * Optional point bounds for a tier, where either end may be absent.
 */
package com.brarilia.brarilia.domain.rewards.entity

data class Threshold(
    val minPoints: Int? = null,
    val maxPoints: Int? = null
)
