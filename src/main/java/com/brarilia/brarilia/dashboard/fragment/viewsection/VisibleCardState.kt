/*
 * Holds one content card; toString prints Visible(card=...) instead of the class name.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.braze.models.cards.Card
import com.google.common.util.concurrent.b

data class VisibleCardState(val card: Card) : b() {
    override fun toString(): String = "Visible(card=$card)"
}
