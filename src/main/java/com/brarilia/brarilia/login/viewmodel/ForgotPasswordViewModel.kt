/*
 * Requests a password reset for an email address and exposes its progress as observable state: a
 * coroutine on the IO dispatcher posts Loading, calls the use case, then posts Success or a Failed
 * state carrying the message that the error handler derives from the failure.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.viewmodel.state.RequestPasswordState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val requestNewPasswordUseCase: ComplexUseCase<String, Boolean>,
    private val errorHandlerDelegate: ErrorHandler
) :
    ViewModel() {

    private val mutableResetPasswordState: MutableLiveData<RequestPasswordState> by lazy { MutableLiveData<RequestPasswordState>() }

    val resetPasswordState: LiveData<RequestPasswordState> get() = mutableResetPasswordState

    fun requestNewPassword(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; because pending posts
            // coalesce, an observer may see only the final state and miss Loading.
            mutableResetPasswordState.postValue(RequestPasswordState.Loading)
            val requestResult = requestNewPasswordUseCase.getResult(email)
            if (requestResult is Result.Success) {
                mutableResetPasswordState.postValue(RequestPasswordState.Success)
            } else if (requestResult is Result.Failure) {
                // The raw domain error is passed through the error handler so the state carries
                // the handler's message instead of the error itself.
                val errorModel = errorHandlerDelegate.handle(requestResult.error)
                mutableResetPasswordState.postValue(RequestPasswordState.Failed(errorModel.message))
            }
        }
    }
}
