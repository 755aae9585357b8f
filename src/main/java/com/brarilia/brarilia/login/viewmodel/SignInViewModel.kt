/*
 * Signs a user in and reports progress through SingInState. login sets Loading on the caller's
 * thread, then on the IO dispatcher calls the login use case and hands the result to
 * processLoginResult. On success, processLoginResult saves the returned account, syncs payment
 * methods, posts Success with the mapped user model and then updates the notification token. A
 * failure at either the login step or the save step posts ActionError with the error handler's
 * message.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.viewmodel.state.SingInState
import com.brarilia.brarilia.usecase.pushnotification.UpdateUserNotificationTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInViewModel(
    private val saveAccountUseCase: ComplexUseCase<UserEntity, Boolean>,
    private val logInUserUseCase: ComplexUseCase<UserLoginParams, UserEntity>,
    private val syncPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    private val updateUserNotificationTokenUseCase: UpdateUserNotificationTokenUseCase,
    private val errorHandlerDelegate: ErrorHandler,
) : ViewModel() {

    private val singInState = MutableLiveData<SingInState>()

    val signInState: LiveData<SingInState> = singInState

    fun login(email: String, password: String) {
        // Setting the value directly requires login to be called on the main thread. Because it
        // happens synchronously, isSigningIn returns true before the coroutine starts.
        singInState.value = SingInState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val params = UserLoginParams(email, password)
            val logInResult = logInUserUseCase.getResult(params)
            processLoginResult(logInResult)
        }
    }

    /**
     * It is internal and suspend, so it can be called with a ready-made Result outside login. It
     * only posts state, so it may run on any thread.
     */
    internal suspend fun processLoginResult(logInResult: Result<UserEntity>) {
        when (logInResult) {
            is Result.Success -> {
                val userAccountResult = saveAccountUseCase.getResult(logInResult.data)
                when (userAccountResult) {
                    is Result.Success -> {
                        // The sync result is ignored, so a failed payment-method sync does not
                        // stop sign-in from succeeding.
                        syncPaymentMethodsUseCase.getResult()

                        // let simply returns logInResult.data, and the Boolean from saving is
                        // unused, so the mapped user always comes from the login response.
                        val userModel = userAccountResult.let { logInResult.data }
                        singInState.postValue(SingInState.Success(UserEntityToUserModel.mapFrom(userModel)))

                        // The token update runs after Success has been posted, so the UI can be
                        // notified without waiting for it.
                        updateUserNotificationTokenUseCase.invoke()
                    }
                    is Result.Failure -> {
                        val errorModel = errorHandlerDelegate.handle(userAccountResult.error)
                        singInState.postValue(SingInState.ActionError(errorModel.message))
                    }
                }
            }
            is Result.Failure -> {
                val errorModel = errorHandlerDelegate.handle(logInResult.error)
                singInState.postValue(SingInState.ActionError(errorModel.message))
            }
        }
    }

    fun isSigningIn(): Boolean {
        // This reads the current value, which a pending postValue may not have replaced yet, so it
        // can stay true briefly after a result has been posted.
        return singInState.value is SingInState.Loading
    }
}
