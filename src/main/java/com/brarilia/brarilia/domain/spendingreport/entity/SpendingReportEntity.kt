/*
 * Spending per period plus overall spent, pending and saved totals.
 */
package com.brarilia.brarilia.domain.spendingreport.entity

data class SpendingReportEntity(
    val values: List<SpendingPeriod>,
    val totalSpent: Double,
    val totalPending: Double,
    val totalSaved: Double
)
