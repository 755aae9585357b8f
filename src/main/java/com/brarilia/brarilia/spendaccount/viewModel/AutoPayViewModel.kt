package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.payment.methods.usecase.DisableAutoPayUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EnableAutoPayUseCase
import kotlinx.coroutines.flow.MutableSharedFlow

class AutoPayViewModel(
    val enableAutoPayUseCase: EnableAutoPayUseCase,
    val disableAutoPayUseCase: DisableAutoPayUseCase
) : JobsViewModel() {
    /**
     * A default MutableSharedFlow has no replay, so events emitted while nothing collects are
     * lost.
     */
    val events = MutableSharedFlow<SpendAccountIntent>()

    /** Drops any event kept for a late collector once the screen has handled it. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun clearIntent() = events.resetReplayCache()

}
