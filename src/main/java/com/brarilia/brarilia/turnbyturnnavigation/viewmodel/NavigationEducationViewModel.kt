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

    // Set once the tab has counted the education screen as shown.
    var isEducationDisplayTracked = false

    /**
     * Returns the use case flag directly and never writes educationalAvailable.
     */
    suspend fun checkAvailability(): Boolean {
        return availabilityUseCase.getResult().isDataTrue()
    }

    // Counts one more showing of the education screen (it stops showing after three).
    suspend fun trackEducationDisplayed() = updateViewsUseCase.getResult()
}
