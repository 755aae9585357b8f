package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity

class GooglePayOptInUpdater(private val viewModel: PaymentViewModel) {

    suspend fun update() {
        val isSuccessMutableLiveData = viewModel.isLoading
        val googlePayOptInResultModel = viewModel.dependencies.updateGooglePayOptInStateUseCase.getResult(
            GooglePayOptInStateEntity.Enabled(true),
        )

        // Emits true only when the result data is exactly true; failure or null emits false.
        isSuccessMutableLiveData.emit(googlePayOptInResultModel.dataOrNull == true)
    }
}
