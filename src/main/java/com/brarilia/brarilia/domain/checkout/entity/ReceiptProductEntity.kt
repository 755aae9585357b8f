/*
 * One receipt line with quantity, retail and Brarilia prices, total amount and a nullable bonus
 * discount.
 */
package com.brarilia.brarilia.domain.checkout.entity

data class ReceiptProductEntity(
    val name: String,
    val quantity: Float,
    val retailPrice: Double,
    val brariliaPrice: Double,
    val totalAmount: Double,
    val bonusDiscount: Double?
)
