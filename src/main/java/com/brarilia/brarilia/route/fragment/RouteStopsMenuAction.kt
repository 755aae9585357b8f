/*
 * Runs one of three route stops screen actions, picked by the constructor index. Index 0 starts a
 * truck details completion check, 1 opens the turn-by-turn preview for the route view model's
 * current stops, and any other index requests a stop location.
 */
package com.brarilia.brarilia.route.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared route stops action; index selects which one runs.
class RouteStopsMenuAction(private val fragment: RouteStopsFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val viewModel = fragment.preferencesViewModel
                viewModel.addJob(
                    "evaluateTruckDetailsCompletion",
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.evaluateTruckDetailsCompletion() },
                )
            }
            1 -> {
                val context = fragment.requireContext()
                val stops = fragment.routeViewModel.stops
                fragment.startActivity(TurnByTurnPreviewActivity.createIntent(context, stops))
            }
            else -> {
                fragment.routeViewModel.requestStopLocation()
            }
        }
    }
}
