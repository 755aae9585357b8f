/*
 * Exposes the onboarding-state update use case to same-module callers; the view model itself
 * defines no methods or state.
 */
package com.brarilia.brarilia.onboarding.interactive.viewmodel

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.session.usecase.UpdateOnBoardingStateUseCase

class InteractiveOnBoardingViewModel(
    internal val updateOnBoardingStatusUseCase: UpdateOnBoardingStateUseCase
): BaseViewModel() {

}
