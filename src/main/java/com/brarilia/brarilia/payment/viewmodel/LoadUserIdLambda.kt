/*
 * Reads the current user session and puts the user's id into the view model's UI state. If the
 * session can't be read, it resets that state to the plain payment methods state.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.payment.viewmodel.state.PaymentMethodsUiState
import com.brarilia.brarilia.payment.viewmodel.state.UserIdState

internal class LoadUserIdLambda(
    private val viewModel: PaymentMethodsViewModel
) {

    suspend operator fun invoke() {
        when (val result = viewModel.dependencies.getCurrentUserSessionUseCase.getResult()) {
            is Result.Success -> result.data.id?.let { userId ->
                viewModel.uiState.value = UserIdState(userId = userId)
            }
            is Result.Failure -> {
                viewModel.uiState.value = PaymentMethodsUiState
            }
        }
    }
}
