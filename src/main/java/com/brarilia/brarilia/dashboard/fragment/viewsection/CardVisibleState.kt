package com.brarilia.brarilia.dashboard.fragment.viewsection

import _COROUTINE.a
import com.brarilia.brarilia.domain.card.entity.CardEntity

/**
 * Two states are equal exactly when their card entities are equal.
 */
internal data class CardVisibleState(val card: CardEntity) : a() {
    // Reported under the state's short name
    override fun toString(): String = "Visible(card=$card)"
}
