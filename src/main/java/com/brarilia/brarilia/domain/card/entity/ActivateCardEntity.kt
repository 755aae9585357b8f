package com.brarilia.brarilia.domain.card.entity

/**
 * The card to activate with the last four digits and expiration date the user typed.
 */
data class ActivateCardEntity(
    val card: CardEntity,
    val last4: String,
    val expirationDate: String
)
