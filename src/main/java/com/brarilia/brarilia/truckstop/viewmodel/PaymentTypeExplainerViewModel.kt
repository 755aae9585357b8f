/*
 * Records whether each of two payment explainers has been seen by passing the flag to its own
 * update use case. Each method launches an IO coroutine at once, hands it to the base class under
 * a separate job name and discards the use case result.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentTypeExplainerViewModel(
    private val updateBrariliaPayExplainerAvailabilityUseCase: ComplexUseCase<Boolean, Boolean>,
    private val updateOldPayExplainerAvailabilityUseCase: ComplexUseCase<Boolean, Boolean>
) : BaseViewModel() {

    fun changeBrariliaPayExplainerAvailability(seen: Boolean) {
        runJobAndCancelPrevious(
            jobName = "update-brarilia-explainer-state",
            job = viewModelScope.launch(Dispatchers.IO) {
                updateBrariliaPayExplainerAvailabilityUseCase.getResult(seen)
            }
        )
    }

    fun changeOldPayExplainer(seen: Boolean) {
        runJobAndCancelPrevious(
            jobName = "update-old-pay-explainer-state",
            job = viewModelScope.launch(Dispatchers.IO) {
                updateOldPayExplainerAvailabilityUseCase.getResult(seen)
            }
        )
    }
}
