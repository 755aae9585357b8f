/*
 * Emits loaded spend account info on events as a ReadyState and reports whether messaging is
 * enabled, both in the caller's coroutine.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.spendaccount.state.ReadyState
import com.brarilia.brarilia.spendaccount.state.SpendAccountAction
import kotlinx.coroutines.flow.MutableSharedFlow

class ZendeskEnabledViewModel(
    val dependencies: SpendAccountManagerDependencies,
) : JobsViewModel() {

    /**
     * With no replay or buffer, an emit is lost while nothing collects, and otherwise it suspends
     * until the collectors take it.
     */
    val events = MutableSharedFlow<SpendAccountAction>()

    suspend fun loadAccountInfo() {
        // A failed read leaves the numbers as they are shown.
        dependencies.getSpendAccountInfoUseCase.getResult().getDataOrNull()?.let {
            events.emit(ReadyState(it))
        }
    }

    suspend fun isZendeskMessagingEnabled(): Boolean {
        return dependencies.getZendeskMessagingEnabledUseCase.getResult()
            .isDataTrue()
    }
}
