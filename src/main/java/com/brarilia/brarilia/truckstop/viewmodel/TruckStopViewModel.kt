/*
 * Holds the current-location use case and the location LiveData that CurrentLocationLambda reads
 * and fills, plus a second LiveData, extraState.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.SimpleUseCase

class TruckStopViewModel(
    getCurrentLocationUseCase: SimpleUseCase<*>
) : JobsViewModel() {
    val currentLocationUseCase: SimpleUseCase<*> = getCurrentLocationUseCase
    val locationState: MutableLiveData<Any> = MutableLiveData<Any>()
    val extraState: MutableLiveData<Any> = MutableLiveData<Any>()
}
