package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.appcompat.app.h0
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.RecommendedStops
import com.brarilia.brarilia.databinding.RecommendedBinding
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState

class RecommendationsPageAdapter(
    val fragment: FindFuelFragment
) : h0(fragment) {

    override fun B(): AnalyticsErrorEvent = RecommendedStops.INSTANCE

    override fun M(): h0 = this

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
}
