/*
 * Pays a carrier account's statement on the IO dispatcher as a named job, optionally enables
 * auto-pay afterwards, and reports the payment's outcome on a shared event flow. Collectors first
 * see a pending state, then a success or error event.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.EnableAutoPayUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.MakePaymentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MakePaymentViewModel(
    val enableAutoPayUseCase: EnableAutoPayUseCase,
    val makePaymentUseCase: MakePaymentUseCase,
) : JobsViewModel() {
    /**
     * Created with no replay or buffer, so emit waits for every current collector, and an event
     * sent while nothing collects is lost.
     */
    val events = MutableSharedFlow<SpendAccountIntent>()

    /**
     * Pays the account's statement, and turns auto-pay on as well when [enrollAutoPay] is set,
     * whatever the payment's outcome.
     */
    fun makePayment(enrollAutoPay: Boolean, accountEntity: CarrierAccountEntity) {
        launchJob(
            jobName = "makePayment", job = viewModelScope.launch(Dispatchers.IO) {
                events.emit(PaymentRetryState)
                // The payment result is held until the optional auto-pay call returns, so the
                // outcome event waits for that call too.
                val res = makePaymentUseCase.getResult(accountEntity.id)
                // The auto-pay request's own result is not reported.
                if (enrollAutoPay) {
                    enableAutoPayUseCase.getResult(accountEntity.id)
                }
                withContext(Dispatchers.Main) {
                    // Any non-Success result counts as failure.
                    when (res) {
                        is Result.Success -> events.emit(PaymentSuccessEvent)

                        else -> events.emit(PaymentErrorState)
                    }
                }
            }
        )
    }
}
