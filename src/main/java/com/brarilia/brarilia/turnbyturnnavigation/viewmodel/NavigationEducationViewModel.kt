package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetNavigationEducationalAvailabilityUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.UpdateNavigationEducationalViewsUseCase
import kotlinx.coroutines.GlobalScope

class NavigationEducationViewModel(
    @JvmField val availabilityUseCase: GetNavigationEducationalAvailabilityUseCase,
    @JvmField val updateViewsUseCase: UpdateNavigationEducationalViewsUseCase
) : JobsViewModel() {

    @JvmField var educationalAvailable = false

    @JvmField val appCoroutineScope: GlobalScope = GlobalScope

    /**
     * Returns the use case flag directly and never writes educationalAvailable.
     */
    suspend fun checkAvailability(): Boolean {
        return availabilityUseCase.getResult().isDataTrue
    }
}
