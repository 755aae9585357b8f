/*
 * Drives the truck stop list area of FindFuelFragment. setup wires the RecyclerView to a lazily
 * built TruckStopsAdapter and routes taps. showSearchResults diffs the adapter's current content
 * against a new list and applies the result on the main thread. The remaining methods toggle the
 * container and the empty-results text. Every public method runs through performViewAction and
 * returns this section, so calls can be chained.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.account.fragment.CreateAccountDialog
import com.brarilia.brarilia.fuelsearch.adapter.TruckStopsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopActions
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.invite.adapter.SimpleHorizontalListDecoration
import com.brarilia.brarilia.truckstop.action.ShowTruckStopDetailsAction
import com.brarilia.brarilia.truckstop.adapter.callback.TruckStopsDiffCallback
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TruckStopListViewSection(private val fragment: FindFuelFragment) {

    /**
     * Created on first use and then reused, so the list attached in setup and the diffing in
     * showSearchResults share one adapter and its content.
     */
    internal val truckStopsAdapter by lazy {
        TruckStopsAdapter()
    }

    /**
     * Set only when a tap hits a restricted truck stop and the create-account dialog opens instead
     * of the details; this class never clears it.
     */
    var truckStopSelected: TruckStopUIModel? = null

    fun show(): TruckStopListViewSection =
        performViewAction {
            it.viewBindingAccessor?.truckStopListSectionContainer?.isVisible = true
        }

    fun hide(): TruckStopListViewSection =
        performViewAction {
            it.viewBindingAccessor?.truckStopListSectionContainer?.isVisible = false
            // Always scroll to top at hide
            it.viewBindingAccessor?.truckStopList?.scrollToPosition(0)
        }

    fun setup(): TruckStopListViewSection =
        performViewAction { fragment ->
            fragment.viewBindingAccessor?.truckStopList?.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SimpleHorizontalListDecoration())
                adapter = truckStopsAdapter
                // Taps are routed by restriction: unrestricted users go straight to the details
                // screen, while restricted ones have the stop remembered in truckStopSelected and
                // are shown a create-account dialog.
                truckStopsAdapter.setActions { action ->
                    when(action) {
                        is TruckStopActions.Selected ->
                            if (!fragment.viewModel.areTruckStopsRestricted)
                                ShowTruckStopDetailsAction.perform(context, truckStop = action.truckStop)
                            else {
                                truckStopSelected = action.truckStop
                                CreateAccountDialog()
                                    .show(fragment.childFragmentManager, "CreateAccountModalDialog")
                        }
                    }
                }
            }
        }

    fun showSearchResults(truckStop: List<TruckStopUIModel>): TruckStopListViewSection =
        performViewAction { fragment ->
            fragment.viewBindingAccessor?.let { viewBindingAccessor ->
                hideTruckStopsEmptyResults()

                // The empty-results text has already been hidden at this point. Each call launches
                // a new job under the same tag and hands it to the fragment.
                // Dispatchers.Unconfined starts the body on the calling thread, so calculateDiff
                // runs there until withContext moves to Main.
                fragment.runJobCancellingPrevious(
                    tag = "showTruckStopsOnList",
                    job = fragment.lifecycleScope.launch(Dispatchers.Unconfined) {
                        /**
                         * Calculates the difference between the current and the new lists, then switches
                         * to the main thread within this job to update the UI once the calculation has finished
                         */
                        val truckStopDiffResult = DiffUtil.calculateDiff(
                            TruckStopsDiffCallback(
                                oldTruckStops = truckStopsAdapter.getContent(),
                                newTruckStops = truckStop
                            )
                        )

                        // Switch to the main thread to update the UI once we have finished working
                        withContext(Dispatchers.Main) {
                            // The content is replaced only after the diff has read the old list
                            // from getContent, and before dispatchUpdatesTo, so the adapter
                            // already holds the new items when the insert, remove and change
                            // notifications arrive.
                            truckStopsAdapter.showContent(truckStop)
                            truckStopDiffResult.dispatchUpdatesTo(truckStopsAdapter)
                            // Uses the binding captured when showSearchResults was called, so the
                            // scroll targets the list that existed when the results were
                            // requested.
                            viewBindingAccessor.truckStopList?.scrollToPosition(0)
                        }
                    }
                )
            }
        }

    /**
     * Clears the adapter and reveals the empty text; showSearchResults hides that text again
     * before showing new results.
     */
    fun showTruckStopsEmptyResults(): TruckStopListViewSection =
        performViewAction { fragment ->
            truckStopsAdapter.clearData()
            fragment.viewBindingAccessor?.emptyTruckStopListText?.isVisible = true
        }

    fun hideTruckStopsEmptyResults(): TruckStopListViewSection =
        performViewAction { fragment ->
            fragment.viewBindingAccessor?.emptyTruckStopListText?.isVisible = false
        }

    /**
     * Passes the owning fragment to block and returns this section, so each public method is one
     * expression and the calls can be chained.
     */
    private fun performViewAction(block: (
        FindFuelFragment) -> Unit
    ): TruckStopListViewSection =
        apply {
            block(fragment)
        }
}
