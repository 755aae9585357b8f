/*
 * Applies a new list of results to the results drawer on the main thread. It replaces the
 * adapter's items, chooses the title or the empty state, and sets the stop count text. It can also
 * scroll back to the top and refit the map on the first search. It then dispatches the diff that
 * DiffResultDispatcher computed against the previous items, and tells the drawer that the results
 * changed.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.engine.l
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import kotlinx.coroutines.launch

class ResultsListUpdater(
    private val resultsSection: DrawerSectionController,
    private val newItems: List<Any>,
    private val glideRequests: l,
    private val scrollToTop: Boolean,
    private val diffResult: DiffUtil.DiffResult,
    private val fragment: FindFuelFragment,
    private val currentResults: MutableList<Any>?
) {

    fun update() {
        // 1. Update the Adapter
        val adapter = resultsSection.resultsAdapter()
        adapter.run {
            truckStops.clear()
            truckStops.addAll(newItems)
            // Notify the adapter that data has been changed
            notifyDataSetChanged()
        }
        val binding = glideRequests.r()
        // 2. Show the title matching the current results
        if (fragment.viewModel.viewState is FindFuelFragmentViewState.RouteSearch) {
            resultsSection.showResultsList()
            binding.textTitle.setVisible()
            binding.textTitle.setText(R.string.title_on_this_route)
        } else {
            if (currentResults != null && currentResults.isNotEmpty()) {
                resultsSection.showResultsList()
                binding.textTitle.setVisible()
                binding.textTitle.setText(R.string.title_results)
            } else {
                resultsSection.showEmptyResults()
                binding.textTitle.setGone()
            }
        }
        // The count comes from newItems. For example, 3 items passes 3 both to choose the plural
        // form and as the number formatted into the text.
        binding.stopsFound.text = fragment.resources.getQuantityString(
            R.plurals.stops_found,
            newItems.size,
            newItems.size
        )
        // 3. Handle Scroll and Focus Restoration
        if (scrollToTop) {
            val sectionFragment = resultsSection.fragment as FindFuelFragment
            resultsSection.resetResultsPosition()
            // The map is refit only while hasSearched is false. Because the flag is set to true
            // right after, later scroll-to-top updates leave the map camera alone.
            sectionFragment.mapSection?.takeIf { !it.hasSearched }
                ?.let {
                    sectionFragment.lifecycleScope.launch {
                        sectionFragment.moveMapFocusToFitSearch(true)
                    }
                }
            sectionFragment.mapSection?.hasSearched = true
        }
        diffResult.dispatchUpdatesTo(resultsSection.resultsAdapter())
        resultsSection.onResultsUpdated()
    }
}
