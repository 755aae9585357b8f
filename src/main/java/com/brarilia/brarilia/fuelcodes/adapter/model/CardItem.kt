/*
 * Equality and hash follow the wrapped card, so wrappers of equal cards match, and null-card items
 * equal each other.
 */
package com.brarilia.brarilia.fuelcodes.adapter.model

import com.braze.models.cards.Card

/**
 * A class representing a Braze Card model
 */
class CardItem(val card: Card?) : FuelCodeBase() {

    override fun equals(other: Any?): Boolean {
        return if (other is CardItem) {
            other.card == this.card
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return card.hashCode()
    }
}
