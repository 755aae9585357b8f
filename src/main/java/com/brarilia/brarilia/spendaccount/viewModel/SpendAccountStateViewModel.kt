package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.msa.usecase.SpendAccountState
import kotlinx.coroutines.flow.MutableStateFlow

class SpendAccountStateViewModel(val dependencies: SpendAccountDependencies) :
    JobsViewModel() {

    /**
     * Starts as Loading, so every collector receives a state before any load finishes.
     */
    val stateFlow = MutableStateFlow<SpendAccountState>(SpendAccountState.Loading)

    /** Reads the user's spend account status, after refreshing the user when [syncUser] is set. */
    suspend fun loadSpendAccountState(syncUser: Boolean) = AccountStatusLoader(syncUser, this).load()
}
