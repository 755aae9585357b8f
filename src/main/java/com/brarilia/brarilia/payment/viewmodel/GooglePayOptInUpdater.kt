package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState

class GooglePayOptInUpdater(private val viewModel: PaymentViewModel) {

    suspend fun update() {
        val isSuccessMutableLiveData = viewModel.events
        val googlePayOptInResultModel = viewModel.dependencies.updateGooglePayOptInStateUseCase.getResult(
            GooglePayOptInStateEntity.Enabled(true),
        )

        // Only when the result data is exactly true is Google Pay reported as the added method (the
        // host reloads its methods and the sheet closes); failure or null reports nothing.
        if (googlePayOptInResultModel.dataOrNull == true) isSuccessMutableLiveData.emit(
            PaymentMethodState(PaymentMethodUiModel.GooglePay(PaymentMethodEntity("google_pay", PaymentMethodType.GOOGLE_PAY)))
        )
    }
}
