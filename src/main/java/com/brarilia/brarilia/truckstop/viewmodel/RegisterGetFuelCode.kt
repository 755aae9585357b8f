/*
 * Sends a get-fuel-code analytics event built from two use-case lookups run in the caller's
 * coroutine, then posts it from a child coroutine on the main dispatcher.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.domain.base.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.registerGetFuelCode(viewModel: TruckStopViewModel2) {
    // Any result other than Success counts as having no payment method.
    val hasPaymentMethod = viewModel.dependencies.getDefaultPaymentMethodUseCase.getResult() is Result.Success
    val credits = when (val storeCreditsCase = viewModel.dependencies.getUserCreditsUseCase.getResult()) {
        is Result.Success -> storeCreditsCase.data.toDouble()
        is Result.Failure -> 0.0
    }

    launch(Dispatchers.Main) {
        viewModel.dependencies.userEventsManager.registerEvent(AnalyticEvent.GetFuelCode(hasPaymentMethod, credits))
    }
}
