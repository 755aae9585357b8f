/*
 * Drives a password reset form. Two input methods check the new and the confirming passwords and
 * post a form state after each entry. A token setter records whether an authentication token
 * arrived, and resetPassword sends the token and the new password to the use case. The two
 * password fields and the token are shared state that the setters fill and resetPassword reads, so
 * the token and a new password must be stored before resetPassword does anything. Each outcome
 * reaches observers only through the three LiveData streams, whose mutable backing objects are
 * created lazily on first access.
 */
package com.brarilia.brarilia.account.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.account.viewmodel.state.ResetPasswordFormState
import com.brarilia.brarilia.account.viewmodel.state.ResetPasswordState
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.repository.params.ResetPasswordParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val resetUserPasswordUseCase: ComplexUseCase<ResetPasswordParams, Boolean>,
    private val errorHandlerDelegate: ErrorHandler
) : BaseViewModel() {

    private val mutableAuthenticationLoadState by lazy { MutableLiveData<Boolean>() }
    val authenticationLoadState: LiveData<Boolean>
        get() = mutableAuthenticationLoadState


    private val mutableResetPasswordState by lazy { MutableLiveData<ResetPasswordState>() }
    val resetPasswordState: LiveData<ResetPasswordState>
        get() = mutableResetPasswordState

    private val mutableResetPasswordFormActionsState by lazy { MutableLiveData<ResetPasswordFormState>() }
    val resetPasswordFormActionsState: LiveData<ResetPasswordFormState>
        get() = mutableResetPasswordFormActionsState

    /**
     * Each stays null until its setter accepts a non-blank input of at least six characters, and
     * resetPassword requires newPassword and the token.
     */
    private var newPassword: String? = null
    private var confirmPassword: String? = null
    private var authenticationToken: String? = null

    fun setNewPassword(newPassword: String) {
        when {
            newPassword.isBlank() -> mutableResetPasswordFormActionsState.postValue(
                ResetPasswordFormState.EmptyNewPassword
            )

            // Example: "abc12" has five characters, so ShortNewPassword is posted and the stored
            // value is left unchanged.
            newPassword.length < 6 -> mutableResetPasswordFormActionsState.postValue(
                ResetPasswordFormState.ShortNewPassword
            )

            // A mismatch can only be reported once a confirmation has been stored; a mismatched
            // value is still saved so the other field is compared against the latest entry.
            confirmPassword != null && confirmPassword != newPassword -> {
                this.newPassword = newPassword
                mutableResetPasswordFormActionsState.postValue(
                    ResetPasswordFormState.NewPasswordNotMatch
                )
            }

            else -> {
                // Blank or short input is never stored.
                this.newPassword = newPassword

                // With no confirmation stored yet, for example null versus "secret1", the
                // comparison fails and ValidNewPassword is posted.
                mutableResetPasswordFormActionsState.postValue(
                    if (confirmPassword == newPassword)
                        ResetPasswordFormState.ValidForm
                    else
                        ResetPasswordFormState.ValidNewPassword
                )
            }
        }
    }

    fun confirmNewPassword(confirmPassword: String) {
        when {
            confirmPassword.isBlank() -> mutableResetPasswordFormActionsState.postValue(
                ResetPasswordFormState.EmptyConfirmPassword
            )

            confirmPassword.length < 6 -> mutableResetPasswordFormActionsState.postValue(
                ResetPasswordFormState.ShortConfirmPassword
            )

            // Mirrors the checks in setNewPassword, with the roles of the two fields swapped.
            newPassword != null && newPassword != confirmPassword -> {
                this.confirmPassword = confirmPassword
                mutableResetPasswordFormActionsState.postValue(
                    ResetPasswordFormState.ConfirmPasswordNotMatch
                )
            }

            else -> {
                this.confirmPassword = confirmPassword

                mutableResetPasswordFormActionsState.postValue(
                    if (newPassword == confirmPassword)
                        ResetPasswordFormState.ValidForm
                    else
                        ResetPasswordFormState.ValidConfirmPassword
                )
            }
        }
    }

    /**
     * Only a non-blank token replaces the stored one, and a null or blank value posts false and
     * leaves any earlier token in place.
     */
    fun setAuthenticationToken(authenticationToken: String?) {
        if (authenticationToken.isNullOrBlank()) {
            mutableAuthenticationLoadState.postValue(false)
        } else {
            this.authenticationToken = authenticationToken
            mutableAuthenticationLoadState.postValue(true)
        }
    }

    fun resetPassword() {
        // The use case call runs on the IO dispatcher, hence postValue for every state sent from
        // here.
        viewModelScope.launch(Dispatchers.IO) {
            // Without a token or a new password the coroutine ends silently, and no Loading or
            // other state is posted.
            val authenticationToken = authenticationToken ?: return@launch
            val newPassword = newPassword ?: return@launch
            mutableResetPasswordState.postValue(ResetPasswordState.Loading)

            val result =
                resetUserPasswordUseCase.getResult(
                    ResetPasswordParams(
                        authenticationToken,
                        newPassword
                    )
                )

            if (result is Result.Success) {
                mutableResetPasswordState.postValue(ResetPasswordState.Success)
            } else if (result is Result.Failure) {
                // The error handler turns the raw failure into an object whose message is passed
                // to the Failure state.
                val error = errorHandlerDelegate.handle(result.error)
                mutableResetPasswordState.postValue(ResetPasswordState.Failure(error.message))
            }
        }
    }
}
