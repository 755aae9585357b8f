package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity

class AutoPayCoroutine(
    val id: Int, val viewModel: AutoPayViewModel, val accountEntity: CarrierAccountEntity
) {
    suspend fun run() {
        viewModel.events.emit(AutoPayLoading)
        // An id of 0 disables auto pay and any other value enables it. The same check picks the
        // success event.
        val result = if (id == 0) {
            viewModel.disableAutoPayUseCase.getResult(accountEntity.id)
        } else {
            viewModel.enableAutoPayUseCase.getResult(accountEntity.id)
        }
        when (result) {
            is Result.Success -> {
                if (id == 0) {
                    viewModel.events.emit(DisableAutoPaySuccess)
                } else {
                    viewModel.events.emit(EnableAutoPaySuccess)
                }
            }

            else -> {
                // Any result other than Success is reported as AutoPayFailure.
                viewModel.events.emit(AutoPayFailure)
            }
        }
    }
}
