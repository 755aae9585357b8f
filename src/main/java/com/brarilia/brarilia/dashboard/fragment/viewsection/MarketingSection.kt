/*
 * Maps each dashboard section state onto its views. A placeholder or hidden state clears or
 * empties the view and hides it together with its divider. A visible state fills the view first
 * and then shows it and its divider. The carousel keeps one MultiViewTypeAdapter in
 * carouselAdapter, which is built with its layout manager and snap helper on the first visible
 * list and reused afterwards.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.common.util.concurrent.b
import com.brarilia.brarilia.dashboard.adapter.AdapterDefaults
import com.brarilia.brarilia.dashboard.adapter.MultiViewTypeAdapter
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import org.chromium.support_lib_boundary.util.a

class MarketingSection(private val fragment: DashboardFragment) {

    /**
     * Null until showCarousel first gets a visible list; once it is set, the RecyclerView setup in
     * showCarousel is skipped on later calls.
     */
    var carouselAdapter: MultiViewTypeAdapter? = null

    fun showDynamicContent(state: b) = with(fragment.binding.dynamicContent) {
        when (state) {
            DashboardSectionPlaceholder -> {
                clear()
                setGone()
                fragment.binding.dividerMarketingCard.setGone()
            }
            is VisibleCardState -> {
                setContent(state.card)
                setVisible()
                fragment.binding.dividerMarketingCard.setVisible()
            }
        }
    }

    fun showPunchCard(state: b) = with(fragment.binding.punchCard) {
        when (state) {
            DashboardSectionPlaceholder -> {
                clear()
                setGone()
                fragment.binding.dividerPunchCard.setGone()
            }
            is VisibleCardState -> {
                setContent(state.card)
                // The click is rebound on each visible state, so the dialog opens for the card
                // just shown and not for an earlier one.
                setThrottledClick { fragment.onShowPunchCardDialogClick(state.card) }
                setVisible()
                fragment.binding.dividerPunchCard.setVisible()
            }
        }
    }

    fun showCarousel(state: a) = with(fragment.binding.carouselContainer) {
        when (state) {
            HiddenCard.INSTANCE -> {
                // Only an adapter that already exists and holds items is given an empty list, so
                // hiding a carousel never shown creates no adapter.
                if (carouselAdapter?.currentList?.isNotEmpty() == true) {
                    carouselAdapter?.submitList(emptyList())
                }
                fragment.binding.dividerMarketingCarousel.setGone()
                root.setGone()
            }
            is VisibleCardListState -> {
                (
                    carouselAdapter ?: MultiViewTypeAdapter(AdapterDefaults.defaultItemDiffUtil, 0)
                    .also { carouselEarningsAdapter ->
                        this@MarketingSection.carouselAdapter = carouselEarningsAdapter
                        val snapHelper = PagerSnapHelper()
                        recyclerView.run {
                            layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            adapter = carouselEarningsAdapter
                        }
                        // This block runs only when the adapter is first built, so a single snap
                        // helper is attached; attaching a second one to the same RecyclerView
                        // throws IllegalStateException because an OnFlingListener is already set.
                        snapHelper.attachToRecyclerView(recyclerView)
                    }
                    )
                    .apply { submitList(state.card.toList()) }
                root.setVisible()
                fragment.binding.dividerMarketingCarousel.setVisible()
            }
        }
    }
}
