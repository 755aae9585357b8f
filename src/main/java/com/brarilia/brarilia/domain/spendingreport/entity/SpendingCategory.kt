/*
 * Number of transactions and their total amount in one category.
 */
package com.brarilia.brarilia.domain.spendingreport.entity

data class SpendingCategory(
    val numTransactions: Int,
    val amount: Float
)
