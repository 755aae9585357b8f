/*
 * Holds the state of the load detail screen. loadDetails stores the fetched load in loadEntity and
 * posts to loadState. createBooking reads loadEntity to book it and posts to bookingState. The
 * prompt and banner flags are set by loadDetails and checkCarrierInfoPrompt.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.usecase.CreateBookingIntentUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.GetLoadDetailsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetVerifiedCarrierInfoUseCase

class LoadDetailViewModel(
    val getDetailsUseCase: GetLoadDetailsUseCase,
    val createBookingIntentUseCase: CreateBookingIntentUseCase,
    val getVerifiedCarrierInfoUseCase: GetVerifiedCarrierInfoUseCase,
    val getLoadBoardAiAvailabilityUseCase: GetLoadBoardAiAvailabilityUseCase,
    val errorManager: ErrorReporter
) : JobsViewModel() {
    /**
     * Null until loadDetails succeeds; booking needs it to be set.
     */
    var loadEntity: LoadEntity? = null
    val loadState = MutableLiveData<Any>()
    val bookingState = MutableLiveData<Any>()
    val carrierPromptState = MutableLiveData<Boolean>()
    val aiBannerState = MutableLiveData<Boolean>()
}
