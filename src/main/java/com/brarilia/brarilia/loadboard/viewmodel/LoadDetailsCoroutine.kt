/*
 * Loads one load's details for the detail screen and, alongside, decides whether to show the
 * carrier info prompt and the AI banner. loadDetails posts a loading state and starts the two flag
 * checks as separate jobs on the IO dispatcher. It then fetches the details in the caller's
 * coroutine, so the flags and the details can arrive in any order.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.state.LoadUiErrorState
import com.brarilia.brarilia.loadboard.state.LoadUiLoadedState
import com.brarilia.brarilia.loadboard.state.LoadingState3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks again whether the driver's carrier info is verified (after the driver entered it): the
 * prompt stays while it is not.
 */
suspend fun LoadDetailViewModel.checkCarrierInfoPrompt() {
    carrierPromptState.postValue(getVerifiedCarrierInfoUseCase.getResult().isDataTrue().not())
}

suspend fun LoadDetailViewModel.loadDetails(quantity: Int) {
    loadState.postValue(LoadingState3)

    // Each check runs in viewModelScope rather than in the caller's coroutine, so the details
    // fetch below does not wait for it.
    launchJob(
        jobName = "checkHasPromptedCarrierInfo",
        job = viewModelScope.launch(Dispatchers.IO) {
            // Prompt for carrier info only while it is not verified.
            carrierPromptState.postValue(
                getVerifiedCarrierInfoUseCase
                    .getResult()
                    .isDataTrue()
                    .not()
            )
        }
    )

    launchJob(
        jobName = "checkShowAiBanner",
        job = viewModelScope.launch(Dispatchers.IO) {
            aiBannerState.postValue(
                getLoadBoardAiAvailabilityUseCase
                    .getResult()
                    .isDataTrue()
            )
        }
    )

    // quantity goes to the use case unchanged. On success the load is stored in loadEntity before
    // the loaded state is posted, so createBooking can use it.
    getDetailsUseCase
        .getResult(quantity)
        .let { result ->
            when (result) {
                is Result.Failure -> {
                    loadState.postValue(
                        LoadUiErrorState(
                            errorManager
                                .report(result.error)
                                .message
                        )
                    )
                }
                is Result.Success -> {
                    loadEntity = result.data
                    loadState.postValue(LoadUiLoadedState(LoadUiModel(result.data)))
                }
            }
        }
}
