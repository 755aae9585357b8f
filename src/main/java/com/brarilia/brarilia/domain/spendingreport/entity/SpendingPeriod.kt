/*
 * One named period pairing its spent and pending category figures.
 */
package com.brarilia.brarilia.domain.spendingreport.entity

data class SpendingPeriod(
    val name: String,
    val spent: SpendingCategory,
    val pending: SpendingCategory
)
