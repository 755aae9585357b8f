/*
 * Turns received content cards into the states of the dashboard's marketing section and into the
 * bell icon. Cards are matched by strings in their extras. The first punch card and the first
 * dashboard unit each fill one slot, and every carousel card goes into the carousel. Any unviewed
 * notification card switches the icon.
 */
package com.brarilia.brarilia.dashboard.fragment

import androidx.lifecycle.Lifecycle
import com.braze.models.cards.Card
import com.brarilia.brarilia.R
import com.brarilia.brarilia.contentcard.ContentCardListener
import com.brarilia.brarilia.dashboard.fragment.viewsection.DashboardSectionPlaceholder
import com.brarilia.brarilia.dashboard.fragment.viewsection.HiddenCard
import com.brarilia.brarilia.dashboard.fragment.viewsection.VisibleCardListState
import com.brarilia.brarilia.dashboard.fragment.viewsection.VisibleCardState

class DashboardCardsListener(private val fragment: DashboardFragment) : ContentCardListener {

	override fun onCardsReceived(list: List<*>) {
		@Suppress("UNCHECKED_CAST")
		val cards = list as List<Card>
		val placeholder = DashboardSectionPlaceholder

		val punchCard = cards.firstOrNull { it.extras["brarilia_loyalty_program"] == "punch_card_v1" }
		fragment.marketingSection?.showPunchCard(punchCard?.let(::VisibleCardState) ?: placeholder)

		val banner = cards.firstOrNull { it.extras["card_type"] == "marketing_dashboard_unit" }
		fragment.marketingSection?.showDynamicContent(banner?.let(::VisibleCardState) ?: placeholder)

		val promoBanners = cards.filter { it.extras["card_type"] == "marketing_dashboard_unit_carousal" }
		// When no card matches, the carousel is hidden rather than shown as a placeholder;
		// matching cards are copied into a new ArrayList.
		fragment.marketingSection?.showCarousel(if (promoBanners.isNotEmpty()) VisibleCardListState(ArrayList(promoBanners)) else HiddenCard.INSTANCE)

		val notifications = cards.any { it.extras["card_type"] == "notification" && !it.viewed }

		// Below RESUMED the icon is left unchanged, so a list received then keeps the old bell
		// until a later delivery.
		if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
			if (notifications)
				fragment.binding.notificationIcon.setImageResource(R.drawable.ic_bell_notifications_dashboard)
			else
				fragment.binding.notificationIcon.setImageResource(R.drawable.ic_bell_no_notifications_dashboard)
		}
	}
}
