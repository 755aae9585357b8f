/*
 * Loads one fleet member's detail screen in three steps: the member by memberId, then that
 * member's card, then a background load of its transactions. A member failure posts
 * MemberErrorState and stops, so neither the card nor the transactions are requested. The card's
 * outcome never blocks the rest: paused state and transactions follow whether the card loaded, was
 * null or failed.
 */
package com.brarilia.brarilia.fleet.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.MemberCardParams
import com.brarilia.brarilia.fleet.viewmodel.state.CardEmptyState
import com.brarilia.brarilia.fleet.viewmodel.state.MemberErrorState
import com.brarilia.brarilia.fleet.viewmodel.state.MemberLoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun FleetMemberViewModel.loadFleetMember() {
    memberState.postValue(MemberLoadingState)
    when (val result = dependencies.getMember.getResult(memberId)) {
        is Result.Failure -> {
            memberState.postValue(MemberErrorState)
            return
        }
        is Result.Success -> {
            val member = result.data
            // Both ids have to be stored before the card request and before
            // loadMemberTransactions, which reads them from the view model.
            fleetId = member.fleet.id
            driverId = member.driverId
            when (val result = dependencies.getCard.getResult(MemberCardParams(fleetId, driverId))) {
                is Result.Success -> {
                    val card = result.data
                    if (card == null) {
                        cardState.postValue(CardEmptyState)
                    } else {
                        cardId = card.id
                        updateCardState(card)
                    }
                }
                is Result.Failure -> {
                    cardState.postValue(CardEmptyState)
                }
            }
            updatePausedState(member)
            launchJob("load-transactions", viewModelScope.launch(Dispatchers.IO) {
                loadMemberTransactions()
            })
        }
    }
}
