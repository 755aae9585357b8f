/*
 * Holds one bar's label, spent and pending amounts, and their counts.
 */
package com.brarilia.brarilia.savings.view

data class SavingsMarker (
    val label: String,
    val spentAmount: Float,
    val numSpent: Int,
    val pendingAmount: Float,
    val numPending: Int
)
