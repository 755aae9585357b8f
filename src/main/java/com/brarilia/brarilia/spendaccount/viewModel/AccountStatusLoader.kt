/*
 * Loads the spend account status into the view model's state flow, syncing the user first when
 * asked, and emits onboarding whenever no status comes back.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.msa.usecase.SpendAccountState

class AccountStatusLoader(
    private val syncUser: Boolean,
    private val viewModel: SpendAccountStateViewModel
) {
    suspend fun load() {
        if (syncUser) {
            // The sync result is ignored; it only runs before the status read.
            viewModel.dependencies.syncUserUseCase.getResult()
        }
        val account = viewModel.dependencies.getMsaAccountStatusUseCase.getResult().dataOrNull
        if (account != null) {
            viewModel.stateFlow.emit(account)
        } else {
            viewModel.stateFlow.emit(SpendAccountState.MsaOnboarding())
        }
    }
}
