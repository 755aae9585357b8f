/*
 * Routes the fleet manager screen's callbacks to the activity and its view model. The mode fixed
 * at construction decides what invoke expects. UI states toggle the progress and empty-state views
 * and pass member lists or checkout to the activity. Fleet events reload members on the IO
 * dispatcher and clear the search box. Member actions open the member screen, and any other mode
 * filters members by the search text.
 */
package com.brarilia.brarilia.fleet

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.ChooseFleetMember
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.action.MemberAction
import com.brarilia.brarilia.fleet.event.FleetUpdatedEvent
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableMembers
import com.brarilia.brarilia.fleet.viewmodel.state.FleetCheckoutState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetIdleState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadingState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetUiState
import com.brarilia.brarilia.fleet.viewmodel.fetchAvailableMembers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FleetManagerDispatcher(
    // one callback of the fleet manager screen, chosen by mode:
    // 0 = ui state, 1 = fleet event, 2 = member action, else = search text
    val activity: FleetManagerActivity,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * The cast of param depends on mode, so a value of the wrong kind for this instance throws
     * ClassCastException before any branch runs.
     */
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val state = param as FleetUiState
                when (state) {
                    is FleetLoadingState, FleetIdleState -> {
                        // show progress bar
                        activity.binding.layoutProgress.root.setVisible()
                    }
                    is AvailableMembers -> {
                        activity.binding.layoutProgress.root.setGone()
                        activity.binding.textEmptyState.setGone()
                        // The activity handler runs in the activity's lifecycle scope, so it is
                        // cancelled if the activity is destroyed before it finishes.
                        activity.lifecycleScope.launch {
                            activity.onFleetMembers(state)
                        }
                    }
                    FleetCheckoutState -> {
                        activity.binding.layoutProgress.root.setGone()
                        activity.binding.textEmptyState.setVisible()
                        // The empty-state text is made visible for checkout, while the member list
                        // branch above hides it.
                        activity.lifecycleScope.launch {
                            activity.onFleetCheckingOut()
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val event = param as FleetUpdatedEvent?
                if (event == null) {
                    // A null event ends in this exception, and no reload is started.
                    throw NoWhenBranchMatchedException()
                }
                val viewModel = activity.viewModel
                viewModel.registerJob(
                    "load-members",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.fetchAvailableMembers()
                    },
                )
                // The search text is cleared after every fleet update.
                activity.binding.layoutSearch.textInputSearch.setText(null)
            }
            2 -> {
                val action = param as MemberAction
                if (action is MemberAction) {
                    activity.analyticsManager.track(ChooseFleetMember.chooseFleetMember)

                    // open the fleet member activity for the chosen member
                    val memberId = action.member.member.id
                    // The member id is passed as the "memberId" extra.
                    val intent = Intent(activity, FleetMemberActivity::class.java).apply{
                        putExtra("memberId", memberId)
                    }
                    activity.startActivity(intent)
                }
            }
            else -> { // search string
                val text = param as String
                val viewModel = activity.viewModel
                viewModel.registerJob(
                    "filter-members",
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        viewModel.filterAvailableMembers(text)
                    },
                )
            }
        }
    }
}
