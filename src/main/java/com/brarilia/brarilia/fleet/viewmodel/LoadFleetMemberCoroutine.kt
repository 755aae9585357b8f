package com.brarilia.brarilia.fleet.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.MemberCardParams
import com.brarilia.brarilia.fleet.viewmodel.state.MemberCardEmptyState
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
            cardMemberId = member.fleet.id
            selectedIndex = member.driverId
            // The card lookup uses the fleet id and driver id that were just stored from the
            // member.
            when (val result = dependencies.getCard.getResult(MemberCardParams(cardMemberId, selectedIndex))) {
                is Result.Success -> {
                    val card = result.data
                    // A null card and a failed lookup both end in the empty card state.
                    if (card == null) {
                        cardState.postValue(MemberCardEmptyState)
                    } else {
                        cardId = card.id
                        updateCardState(card)
                    }
                }
                is Result.Failure -> {
                    cardState.postValue(MemberCardEmptyState)
                }
            }
            // Paused state and transactions still load when no card was found.
            updatePausedState(member)
            launchJob("load-transactions", viewModelScope.launch(Dispatchers.IO) {
                loadMemberTransactions()
            })
        }
    }
}
