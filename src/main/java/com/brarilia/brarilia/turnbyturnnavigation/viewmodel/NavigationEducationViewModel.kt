package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetNavigationEducationalAvailabilityUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.UpdateNavigationEducationalViewsUseCase
import kotlinx.coroutines.g1

class NavigationEducationViewModel(
    @JvmField val availabilityUseCase: GetNavigationEducationalAvailabilityUseCase,
    @JvmField val updateViewsUseCase: UpdateNavigationEducationalViewsUseCase
) : JobsViewModel() {

    @JvmField var educationalAvailable = false

    @JvmField val appCoroutineScope: g1 = g1.a

    /**
     * Returns the use case flag directly and never writes educationalAvailable.
     */
    suspend fun checkAvailability(): Boolean {
        return availabilityUseCase.getResult().isDataTrue
    }
}
