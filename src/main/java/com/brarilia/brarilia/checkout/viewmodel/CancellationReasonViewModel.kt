/*
 * Exposes its cancellation-reasons use case and a LiveData list, which LoadCancelReasonsAction
 * fills when that use case succeeds.
 */
package com.brarilia.brarilia.checkout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.reservations.entity.CancelReasonEntity
import com.brarilia.brarilia.domain.reservations.usecase.GetCancelReservationReasonsUseCase

class CancellationReasonViewModel(val getCancelReservationReasonsUseCase: GetCancelReservationReasonsUseCase): JobsViewModel() {

    val cancelReasons = MutableLiveData<List<CancelReasonEntity>>()
}
