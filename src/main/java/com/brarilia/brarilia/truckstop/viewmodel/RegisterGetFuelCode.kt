package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.domain.base.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.registerGetFuelCode(viewModel: TruckStopDetailsViewModel) {
    val hasPaymentMethod = viewModel.useCaseStore.getDefaultPaymentMethodUseCase.getResult() is Result.Success
    // A failed credits lookup is reported as 0.0, the same as having no credits.
    val credits = when (val storeCreditsCase = viewModel.useCaseStore.getUserCreditsUseCase.getResult()) {
        is Result.Success -> storeCreditsCase.data.toDouble()
        is Result.Failure -> 0.0
    }

    // Both lookups finish first; only the event registration runs on the main dispatcher.
    launch(Dispatchers.Main) {
        viewModel.userEventsManager.registerEvent(AnalyticEvent.GetFuelCode(hasPaymentMethod, credits))
    }
}
