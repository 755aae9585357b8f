/*
 * Locks the member's card using the fleetId and cardId already set on the view model, and shows
 * the card loader before the call.
 */
package com.brarilia.brarilia.fleet.viewmodel

import com.brarilia.brarilia.base.report
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.MemberUpdateCardParams
import com.brarilia.brarilia.fleet.viewmodel.state.CardLoading
import com.brarilia.brarilia.fleet.viewmodel.state.MessageState

class LockMemberCardAction(private val viewModel: FleetMemberViewModel) {
    suspend operator fun invoke() {
        viewModel.cardState.postValue(CardLoading)

        val cardMemberParam = MemberUpdateCardParams(viewModel.fleetId, viewModel.cardId)

        // Success goes through updateCardState, so the shared status is recomputed too. A failure
        // is reported, and only the card state shows its message, leaving status as it was.
        when(val result = viewModel.dependencies.lockCard.getResult(cardMemberParam)) {
            is Result.Success -> viewModel.updateCardState(result.data)
            is Result.Failure -> viewModel.cardState.postValue(MessageState(viewModel.dependencies.errorManager.report(result.error).message))
        }
    }
}
