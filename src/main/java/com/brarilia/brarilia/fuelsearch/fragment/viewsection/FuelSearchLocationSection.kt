/*
 * Shows and hides parts of the location section of the fuel search screen, and holds the results
 * and places adapters plus a drag listener. Each view call reaches the views by casting a_3 to
 * FindFuelFragment and its bindingHolder's b_3 to FuelSearchBinding. While bindingHolder is null,
 * each view call does nothing. Showing the location group depends on the results adapter's current
 * state, while hiding needs no check.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.widget.recyclerview.ScrollListenerAdapter
import androidx.compose.animation.core.s2
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.fuelsearch.adapter.PlacesAdapter
import com.brarilia.brarilia.fuelsearch.adapter.SearchResultsAdapter
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AppendLoadState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.EndOfPagingState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PrependLoadState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RefreshLoadState

class FuelSearchLocationSection(fragment: FindFuelFragment) : s2(fragment) {

    /**
     * Built lazily on first access; its currentState decides whether showLocationGroup acts.
     */
    val adapter by lazy { SearchResultsAdapter() }

    /**
     * Built lazily on first access, like adapter.
     */
    private val locationsAdapter by lazy { PlacesAdapter() }

    /** Reports the start of a drag on the places list. */
    val scrollListener = ScrollListenerAdapter()

    fun hideLocationGroup() {
        (a_3 as FindFuelFragment).bindingHolder?.let { (it.b_3 as FuelSearchBinding).locationSection.groupLocation.setGone() }
    }

    fun showLocationGroup() {
        // The group is shown only when no state is set yet or the state is one of these four; any
        // other state leaves its visibility unchanged.
        if (adapter.currentState == null
            || adapter.currentState is EndOfPagingState
            || adapter.currentState is RefreshLoadState
            || adapter.currentState is AppendLoadState
            || adapter.currentState is PrependLoadState
        ) {
            (a_3 as FindFuelFragment).bindingHolder?.let { (it.b_3 as FuelSearchBinding).locationSection.groupLocation.setVisible() }
        }
    }

    fun hideSectionLoadingIndicator() {
        (a_3 as FindFuelFragment).bindingHolder?.let { (it.b_3 as FuelSearchBinding).locationSection.sectionLoadingIndicator.setGone() }
    }
}
