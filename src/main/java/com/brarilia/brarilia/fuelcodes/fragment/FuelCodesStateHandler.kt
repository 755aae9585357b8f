/*
 * Applies each web view bridge state to the fuel codes views, then stores it in
 * fragment.webViewBridge so the next call can see what was shown before. Initial and empty states
 * hide the report button and signal the event channel. A report state reveals the web view and
 * report button and launches an action with the report. Loading behaves differently depending on
 * the stored previous state.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.authentication.viewmodel.ViewModelCoroutineAction
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FuelCodesStateHandler(
    private val fragment: FuelCodesFragment
) {

    fun handle(state: com.amplitude.android.internal.webview.a) {
        when (state) {
            is InitialState -> {
                with(fragment.binding) {
                    buttonReport.setGone()
                    loadingPlaceholder.root.setGone()
                    emptyPlaceholder.root.setGone()
                    fuelCodesRefreshLayout.isRefreshing = false
                }

                fragment.lifecycleScope.launch {
                    FuelCodesStateObserver(fragment).observeEventChannel()
                }
            }

            is LoadingState -> {
                // The assignment at the end has not run yet, so this still holds the state from
                // the previous call.
                val previousState = fragment.webViewBridge
                // A first load shows the full placeholder. A reload over a shown report only
                // starts the refresh spinner, and only if it is not already spinning. Any other
                // previous state changes nothing.
                if (previousState is InitialState) {
                    with(fragment.binding.loadingPlaceholder) {
                        root.setVisible()
                        labelDescription.setText(R.string.title_fuel_codes_load)
                    }
                } else if (previousState is FuelCodesReportHolder &&
                    !fragment.binding.fuelCodesRefreshLayout.isRefreshing
                ) {
                    val r = fragment.binding
                    r.buttonReport.isClickable = false
                    r.fuelCodesRefreshLayout.isRefreshing = true
                }
            }

            is EmptyState2 -> {
                val r = fragment.binding
                fragment.hideLoadingState()
                r.emptyPlaceholder.root.setVisible()
                r.buttonReport.setGone()
                fragment.lifecycleScope.launch {
                    FuelCodesStateObserver(fragment).observeEventChannel()
                }
            }

            is FuelCodesReportHolder -> {
                val r = fragment.binding
                fragment.hideLoadingState()
                r.emptyPlaceholder.apply { root.visibility = View.GONE }
                r.webView.apply { visibility = View.VISIBLE }
                r.buttonReport.apply { visibility = View.VISIBLE }
                // The action is a compiled suspend lambda that receives the fragment and the report state.
                @Suppress("UNCHECKED_CAST")
                fragment.lifecycleScope.launch(
                    block = ViewModelCoroutineAction(fragment, state, null, 7) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // The state is stored after every branch, which the LoadingState check relies on the next
        // time.
        fragment.webViewBridge = state
    }
}
