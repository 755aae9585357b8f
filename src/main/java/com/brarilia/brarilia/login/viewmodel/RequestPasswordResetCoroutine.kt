package com.brarilia.brarilia.login.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetCompleteState
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetFailedState
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetSendingState

/**
 * [RequestPasswordResetCoroutine.invoke] will send a request for a new password for an existing account that
 * matches the provided [RequestPasswordResetCoroutine.email].
 */
class RequestPasswordResetCoroutine(
    private val viewModel: RequestPasswordResetViewModel,
    private val email: String
) {
    suspend fun invoke() {
        // Posted before the request so observers show progress while it runs.
        viewModel.state.value.postValue(PasswordResetSendingState)

        when (val passwordResetResult = viewModel.requestNewPasswordUseCase.getResult(email)) {
            is Result.Success -> {
                viewModel.state.value.postValue(PasswordResetCompleteState)
            }
            is Result.Failure -> {
                val errorMessage = viewModel.errorManager.report(passwordResetResult.error, AppLogger.Level.WARNING)
                // A "driver not found" failure is shown as complete, the same as success. Any
                // other failure posts its message.
                if (errorMessage.message.contains("driver not found")) {
                    viewModel.state.value.postValue(PasswordResetCompleteState)
                } else {
                    viewModel.state.value.postValue(PasswordResetFailedState(errorMessage.message))
                }
            }
        }
    }
}
