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
    val events = MutableSharedFlow<SpendAccountViewEffect>()
    fun launchPayment(accountEntity: CarrierAccountEntity, fullBalance: Boolean) {
        launchJob(
            jobName = "makePayment", runner = viewModelScope.launch(Dispatchers.IO) {
                // The full account balance is requested as the amount, with paidByUser false.
                val paymentModel = PaymentModel(
                    amount = PaymentOptions(
                        toBePaid = accountEntity.balance.toString(), paidByUser = false
                    ),
                )
                // Emitted before the request so the UI can show progress while it runs.
                events.emit(SpendAccountEventBase.MakingPayment)
                // parentOrgId and isRealEstimate are fixed for every payment. Both account numbers
                // come from the entity's external ids.
                val res = makePaymentUseCase.getResult(
                    CarrierPaymentParams(
                        billingAccountNumber = accountEntity.externalAccountUuid,
                        customerNumber = accountEntity.externalUuid,
                        parentOrgId = "ON1",
                        paymentModel = paymentModel,
                        isRealEstimate = true
                    )
                )
                // The request ran on IO. Result events are emitted on Main.
                withContext(Dispatchers.Main) {
                    // Any non-Success result counts as failure. A null balance is reported as
                    // "0.0".
                    when (res) {
                        is Result.Success -> events.emit(
                            SpendAccountEventBase.PaymentSuccess(
                                (accountEntity.balance ?: 0.0).toString()
                            )
                        )

                        else -> events.emit(SpendAccountEventBase.PaymentFailed)
                    }
                }
            }
        )
    }
}
