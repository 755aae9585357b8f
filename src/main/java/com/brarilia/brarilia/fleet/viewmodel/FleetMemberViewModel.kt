/*
 * Keeps one fleet member's ids and posts the member and card states to the screen, then derives a
 * single status from two flags. Each update method posts its entity, stores its own flag and then
 * picks the status from both flags. Whichever update arrives last therefore sees the other's
 * latest value.
 */
package com.brarilia.brarilia.fleet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.fleet.viewmodel.dependencies.FleetMemberDependencies
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableMember
import com.brarilia.brarilia.fleet.viewmodel.state.CardLoaded
import com.brarilia.brarilia.fleet.viewmodel.state.CardLockedState
import com.brarilia.brarilia.fleet.viewmodel.state.PausedState
import com.brarilia.brarilia.fleet.viewmodel.state.SavingsHiddenState

class FleetMemberViewModel(
    val dependencies: FleetMemberDependencies
) : JobsViewModel() {

    var fleetId = 0
    var memberId = 0
    var driverId = 0
    var cardId = 0
    /**
     * Paused wins over disabled. With both true the status is PausedState, and it is
     * SavingsHiddenState only when both are false.
     */
    var paused = false
    var disabled = false

    val memberState = MutableLiveData<Any>()
    val cardState = MutableLiveData<Any>()
    val detailState = MutableLiveData<Any>()
    val status = MutableLiveData<Any>()

    fun updateCardState(entity: CardEntity) {
        cardState.postValue(CardLoaded(entity))
        disabled = entity.isDisabled()
        // The status is recomputed here as well as in updatePausedState because a card change
        // alone can alter it. For example, a card that stops being disabled while not paused gives
        // SavingsHiddenState.
        when {
            paused -> status.postValue(PausedState)
            disabled -> status.postValue(CardLockedState)
            else -> status.postValue(SavingsHiddenState)
        }
    }

    fun updatePausedState(entity: FleetMemberEntity) {
        memberState.postValue(AvailableMember(entity))
        paused = entity.isPaused
        when {
            paused -> status.postValue(PausedState)
            disabled -> status.postValue(CardLockedState)
            else -> status.postValue(SavingsHiddenState)
        }
    }
}
