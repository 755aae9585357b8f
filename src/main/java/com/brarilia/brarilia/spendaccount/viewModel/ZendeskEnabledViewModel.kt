package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.base.JobsViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class ZendeskEnabledViewModel(
    val dependencies: SpendAccountManagerDependencies,
) : JobsViewModel() {

    /**
     * Has no replay or buffer, so emit suspends until every current subscriber has received the
     * value.
     */
    val events = MutableSharedFlow<Boolean>()

    /**
     * This is a suspend function, so callers must be in a coroutine. The result is the use case's
     * isDataTrue check.
     */
    suspend fun isZendeskMessagingEnabled(): Boolean {
        return dependencies.getZendeskMessagingEnabledUseCase.getResult()
            .isDataTrue()
    }
}
