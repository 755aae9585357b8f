/*
 * Fetches the invitation copy and posts it as Available. On failure it posts NotAvailable with the
 * formatted earnings and the referral code instead, and each of those falls back to its own
 * default when its lookup fails.
 */
package com.brarilia.brarilia.invite.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.invite.viewmodel.state.InvitationCopyState

class LoadInvitationCopyAction(private val viewModel: InvitationViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.useCaseStore.getInvitationCopyUseCase.getResult()) {
            is Result.Success -> viewModel.summaryLiveData.postValue(InvitationCopyState.Available(result.data))
            is Result.Failure -> viewModel.summaryLiveData.postValue(
                InvitationCopyState.NotAvailable(
                    viewModel.formatEarnsAmount(),
                    viewModel.fetchReferralCode()
                )
            )
        }
    }
}
