/*
 * Exposes, as read-only LiveData, whether setting up a payment method is available, loaded on
 * demand in a background coroutine. loadSetupPaymentMethodAvailability runs the use case on the IO
 * dispatcher and posts a Boolean into the private mutable holder that
 * setupPaymentMethodAvailabilityState hands out.
 */
package com.brarilia.brarilia.help.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.help.SetupPaymentMethodAvailabilityUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrariliaExplainerViewModel(
        private val setupPaymentMethodAvailabilityUseCase: SetupPaymentMethodAvailabilityUseCase
) : BaseViewModel() {

    private val setupPaymentMethodAvailability: MutableLiveData<Boolean> = MutableLiveData()

    val setupPaymentMethodAvailabilityState: LiveData<Boolean>
        get() = setupPaymentMethodAvailability

    fun loadSetupPaymentMethodAvailability() {
        // The job is registered under the fixed companion key, so repeated loads go through the
        // same key.
        runJobAndCancelPrevious(
                SETUP_PAYMENT_METHOD_AVAILABILITY_JOB,
                viewModelScope.launch(Dispatchers.IO) {
                    // A Failure is turned into false, so observers only ever see available or not
                    // available, never an error.
                    val available = when (val result = setupPaymentMethodAvailabilityUseCase.getResult()) {
                        is Result.Success -> result.data
                        is Result.Failure -> false
                    }

                    // postValue is required here because this runs on an IO thread, where setValue
                    // would throw.
                    setupPaymentMethodAvailability.postValue(available)
                }
        )
    }

    companion object {
        private const val SETUP_PAYMENT_METHOD_AVAILABILITY_JOB = "setup-payment-method-availability"
    }
}
