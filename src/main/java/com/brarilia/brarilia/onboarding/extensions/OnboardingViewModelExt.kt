package com.brarilia.brarilia.onboarding.extensions

import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.session.usecase.UpdateOnBoardingStateUseCase
import com.brarilia.brarilia.onboarding.interactive.viewmodel.InteractiveOnBoardingViewModel
import com.brarilia.brarilia.onboarding.regions.viewmodel.RegionsSelectorViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

fun RegionsSelectorViewModel.setOnboardingDone() {
    setOnboardingSeen(this, updateOnBoardingStatusUseCase)
}

fun InteractiveOnBoardingViewModel.setOnboardingDone() {
    setOnboardingSeen(this, updateOnBoardingStatusUseCase)
}

/**
 * Both view model extensions share this helper so the onboarding-seen write stays the same for
 * either screen.
 */
private fun setOnboardingSeen(
    viewModel: BaseViewModel,
    updateOnBoardingStatusUseCase: UpdateOnBoardingStateUseCase
) {
    // This runs detached from the view model's job, so the write completes even if the view model is cleared first.
    // Callers never wait for it to finish.
    viewModel.viewModelScope.launch(Dispatchers.IO + NonCancellable) {
        updateOnBoardingStatusUseCase.getResult(true)
    }
}
