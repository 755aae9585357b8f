/*
 * Unpauses the member by memberId, with no loader posted first. Success goes through
 * updatePausedState to recompute the status; a failure is reported and its message reaches only
 * the member state.
 */
package com.brarilia.brarilia.fleet.viewmodel

import com.brarilia.brarilia.base.report
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fleet.viewmodel.state.ErrorMessageState

class UnpauseFleetMemberAction(private val viewModel: FleetMemberViewModel) {
    suspend operator fun invoke() {
        when(val result = viewModel.dependencies.unpauseMember.getResult(viewModel.memberId)) {
            is Result.Success -> viewModel.updatePausedState(result.data)
            is Result.Failure -> viewModel.memberState.postValue(ErrorMessageState(viewModel.dependencies.errorManager.report(result.error).message))
        }
    }
}
