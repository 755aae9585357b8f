/*
 * Asks for the verification code to be sent again and reports the outcome through
 * VerificationViewModel.resendLiveData.
 */
package com.brarilia.brarilia.verification.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.verification.viewmodel.state.FailureState
import com.brarilia.brarilia.verification.viewmodel.state.IdleState
import com.brarilia.brarilia.verification.viewmodel.state.VerificationLoadingState

class ResendCodeCoroutine(
    val viewModel: VerificationViewModel,
    val isResend: Boolean
) {
    suspend operator fun invoke() {
        // IdleState is posted before the use case runs, which clears any earlier outcome.
        viewModel.resendLiveData.postValue(IdleState)
        // isResend is passed to the use case and echoed back in VerificationLoadingState on
        // success. On failure, the message from the reported error becomes a FailureState.
        when (val result = viewModel.resendVerificationCodeUseCase.getResult(isResend)) {
            is Result.Success -> viewModel.resendLiveData.postValue(
                VerificationLoadingState(
                    isResend
                )
            )
            is Result.Failure -> viewModel.resendLiveData.postValue(
                FailureState(
                    viewModel.errorManager.report(
                        result.error,
                        AppLogger.Level.WARNING
                    ).message
                )
            )
        }
    }
}
