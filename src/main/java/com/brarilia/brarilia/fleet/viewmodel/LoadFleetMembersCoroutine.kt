/*
 * Reloads the row list for the fleet in fleetId. It posts a loading state, fetches the members,
 * sorts them by status into pendingInvites, then posts that list as AvailableMembers.
 */
package com.brarilia.brarilia.fleet.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetPendingInviteEntity
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import com.brarilia.brarilia.fleet.adapter.model.MemberItem
import com.brarilia.brarilia.fleet.adapter.model.PendingInviteItem
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableMembers
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadingState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetCheckoutState

internal suspend fun FleetViewModel.fetchAvailableMembers() {
    stateLiveData.postValue(FleetLoadingState.INSTANCE)
    when (val result = dependencies.getFleetMembers.getResult(fleetId)) {
        is Result.Success -> {
            // Cleared only on success, so a failed reload keeps the previous rows for
            // filterAvailableMembers.
            pendingInvites.clear()
            val list = result.data.map { member: FleetMemberEntity ->
                when (member.status) {
                    MemberStatus.ACTIVE, MemberStatus.SUSPENDED -> pendingInvites.add(MemberItem(member))
                    MemberStatus.INVITED -> pendingInvites.add(PendingInviteItem(FleetPendingInviteEntity(member)))
                    else -> {}
                }
            }
            stateLiveData.postValue(AvailableMembers(pendingInvites))
        }
        is Result.Failure -> {
            stateLiveData.postValue(FleetCheckoutState)
        }
    }
}
