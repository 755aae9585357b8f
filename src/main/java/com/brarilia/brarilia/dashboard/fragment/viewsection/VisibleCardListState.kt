/*
 * Holds a list of content cards; toString prints Visible(card=...) instead of the class name.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.braze.models.cards.Card
import org.chromium.support_lib_boundary.util.a

data class VisibleCardListState(val card: ArrayList<Card>) : a() {
    override fun toString(): String = "Visible(card=$card)"
}
