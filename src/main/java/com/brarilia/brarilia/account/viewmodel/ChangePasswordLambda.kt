/*
 * Runs one password change for ChangePasswordViewModel and reports how it went through the view
 * model's resultLiveData. It builds ChangePasswordParams from the three stored strings and awaits
 * the change-password use case. A success posts USER_ACCOUNT_UPDATED. An expired session logs the
 * user out, posts SESSION_EXPIRED and broadcasts AccountDeletedEvent. Any other failure posts
 * USER_ACCOUNT_ERROR with the error reporter's message. Every update uses postValue, so invoke may
 * run on a background dispatcher.
 */
package com.brarilia.brarilia.account.viewmodel

import com.brarilia.brarilia.base.getErrorModel
import com.brarilia.brarilia.domain.account.repository.params.ChangePasswordParams
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.session.usecase.error.SessionErrorState
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent

class ChangePasswordLambda(
    private val oldPassword: String,
    private val newPassword: String,
    private val confirmPassword: String,
    private val viewModel: ChangePasswordViewModel
) {
    suspend operator fun invoke() {
        // The strings are passed in the order old, new, confirm, and nothing here checks whether
        // they are blank or match.
        val params = ChangePasswordParams(
            oldPassword,
            newPassword,
            confirmPassword
        )
        
        when (val result = viewModel.changePasswordUserUseCase.getResult(params)) {
            is Result.Success -> {
                // The success message is empty, so observers act on the state alone.
                viewModel.resultLiveData.postValue(StatusMessage(state = AccountEventType.USER_ACCOUNT_UPDATED, message = ""))
            }

            is Result.Failure -> {
                val error = result.error
                // An expired session logs the user out.
                if (error is Error.InternalError && error.state is SessionErrorState.SessionExpired) {
                    // The logout result is ignored, so the message and the event are posted
                    // whether or not the logout succeeded.
                    viewModel.logOutUserUseCase.getResult(LogoutParams())

                    // If session expired show message to user
                    val message = viewModel.errorManager.getErrorModel(
                        result.error,
                        AppLogger.Level.WARNING
                    ).message

                    viewModel.resultLiveData.postValue(
                        StatusMessage(
                            state = AccountEventType.SESSION_EXPIRED,
                            message = message
                        )
                    )
                    SettingsDefaultEvent.INSTANCE.postEvent(AccountDeletedEvent)
                } else {
                    // The lookup uses the same WARNING level as the expired branch, and only the
                    // posted state differs.
                    val message = viewModel.errorManager.getErrorModel(
                        error = result.error,
                        level = AppLogger.Level.WARNING
                    ).message
                    viewModel.resultLiveData.postValue(
                        StatusMessage(
                            state = AccountEventType.USER_ACCOUNT_ERROR,
                            message = message
                        )
                    )
                }
            }
        }
    }
}
