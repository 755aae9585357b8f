package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.appcompat.app.h0
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.RecommendedStops
import com.brarilia.brarilia.databinding.RecommendedBinding
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.adapter.RecommendedStopsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.model.LoadingItem
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchItemSection
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState

class RecommendationsPageAdapter(
    val fragment: FindFuelFragment
) : h0(fragment) {

    override fun B(): AnalyticsErrorEvent = RecommendedStops.INSTANCE

    /** Starts loading the recommended stops around the map's location (FindFuelEventHandler 24 shows them). */
    override fun M(): h0 = run { fragment.viewModel.loadRecommendedStops(emptyList()); this }

    override fun T(): Int = R.string.title_new_on_brarilia

    override fun l(): Int = R.string.title_no_recommended_stops

    /** Where a stop viewed from this page was selected. */
    override fun r(): AnalyticEvent.ViewedTruckStop.From = AnalyticEvent.ViewedTruckStop.From.RecommendedStops

    /** If true, [refreshIfNeeded] shows the section again outside of route search. */
    var needsRefresh = false

    /**
     * This is null whenever the binding holder is unavailable.
     */
    override fun s(): RecommendedBinding? = fragment.bindingHolder?.q()?.sectionRecommendations

    /**
     * This does nothing unless needsRefresh is set, and it never shows the section during a route
     * search. The flag is not cleared here, so later calls show the section again.
     */
    fun refreshIfNeeded() {
        if (needsRefresh) {
            when (fragment.viewModel.viewState) {
                is FindFuelFragmentViewState.RouteSearch -> return
                else -> fragment.bindingHolder?.q()?.sectionRecommendations?.root?.setVisible()
            }
        }
    }

    // ffevent: members for FindFuelEventHandler
    /** While true (the list is paused), loaded recommendations are not put in the list. */
    var ignoreAdapterEvents = false

    private val stopsAdapter = RecommendedStopsAdapter().apply { stops = arrayListOf(); stopListener = this@RecommendationsPageAdapter.stopListener }

    /** The section's list adapter, set on the section's list the first time it is asked for. */
    fun adapter(): RecommendedStopsAdapter {
        s()?.recyclerView?.let { if (it.adapter !== stopsAdapter) it.adapter = stopsAdapter }
        return stopsAdapter
    }

    /** Takes the loading placeholders out of the list. */
    fun stopLoading() {
        val adapter = adapter()
        if (adapter.stops.removeAll { it == LoadingItem }) adapter.notifyDataSetChanged()
    }

    /** Shows the recommended stops, or the empty text when there are none; touch comes back on. */
    fun showRecommendations(items: List<Any>) {
        if (ignoreAdapterEvents) return
        val section = s() ?: return
        val adapter = adapter()
        adapter.stops.clear()
        adapter.stops.addAll(items.filterIsInstance<SearchItemSection>())
        adapter.notifyDataSetChanged()
        section.recyclerView.touchEnabled = true
        section.recyclerView.setVisibilityFlag(adapter.stops.isNotEmpty())
        section.emptyText.setVisibilityFlag(adapter.stops.isEmpty())
    }
}
