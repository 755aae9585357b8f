package com.brarilia.brarilia.domain.truckstops.entity.product

/**
 * The card kind a card price quote applies to (CardTypeJsonDeserializer matches names uppercased).
 */
enum class CardType {
    CREDIT,
    DEBIT,
    PREPAID
}
