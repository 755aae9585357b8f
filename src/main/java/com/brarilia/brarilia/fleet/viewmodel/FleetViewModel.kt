/*
 * Holds the fleet screen's row list and posts UI states through stateLiveData.
 * fetchAvailableMembers fills pendingInvites for fleetId, and filterAvailableMembers narrows that
 * same list into a new one without changing it.
 */
package com.brarilia.brarilia.fleet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.fleet.adapter.model.FleetListItem
import com.brarilia.brarilia.fleet.adapter.model.MemberItem
import com.brarilia.brarilia.fleet.adapter.model.PendingInviteItem
import com.brarilia.brarilia.fleet.viewmodel.dependencies.FleetManagerDependencies
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableMembers
import com.brarilia.brarilia.fleet.viewmodel.state.FleetUiState

class FleetViewModel(val dependencies: FleetManagerDependencies) : JobsViewModel() {

    val stateLiveData = MutableLiveData<FleetUiState>()
    /**
     * Fleet that fetchAvailableMembers loads; it stays 0 until a caller sets it.
     */
    var fleetId = 0
    val pendingInvites = ArrayList<FleetListItem>()

    /** Posts the rows whose name holds the search text (every row for an empty text). */
    fun filterAvailableMembers(text: String) {
        stateLiveData.postValue(AvailableMembers(pendingInvites.filter { item ->
            val name = when (item) {
                is MemberItem -> item.member.name
                is PendingInviteItem -> item.invite.entity.name
                else -> ""
            }
            // Only the query is trimmed, and case is ignored: "  ann " matches "Joanna". Rows of
            // any other type get an empty name, which only a blank query matches.
            name.contains(text.trim(), ignoreCase = true)
        }))
    }
}
