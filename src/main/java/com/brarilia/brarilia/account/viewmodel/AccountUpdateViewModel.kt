/*
 * Changes the user's password on a background coroutine and reports the outcome through one
 * LiveData of StatusMessage. It first reads the session credentials and writes the access token
 * into the caller's params map under "Authorization", then passes that same map to the
 * password-change use case. If the credentials cannot be read, it posts an error and stops. If the
 * change fails because the session expired, it logs out, posts SESSION_EXPIRED and broadcasts a
 * log-out event; any other failure posts an error.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.account.viewmodel.AccountEventType.SESSION_EXPIRED
import com.brarilia.brarilia.account.viewmodel.AccountEventType.USER_ACCOUNT_ERROR
import com.brarilia.brarilia.account.viewmodel.AccountEventType.USER_ACCOUNT_UPDATED
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.usecase.error.SessionErrorState
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.SignInEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountUpdateViewModel(
    private val getSessionCredentialsUseCase: SimpleUseCase<AuthenticationCredentialsEntity>,
    private val changePasswordUserUseCase: ComplexUseCase<HashMap<String, String>, UserEntity>,
    private val logOutUserUseCase: SimpleUseCase<Boolean>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {
    /**
     * Written with postValue, not setValue, because the work below runs on Dispatchers.IO rather
     * than the main thread.
     */
    private val _userEvent: MutableLiveData<StatusMessage> = MutableLiveData()
    val userEvent: LiveData<StatusMessage> get() = _userEvent

    fun changePassword(params: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getSessionCredentialsUseCase.getResult()) {
                is Result.Success -> {
                    val accessToken = result.data.access
                    // Writes into the caller's own map, so the token stays in it after the call.
                    params["Authorization"] = accessToken
                }
                is Result.Failure -> {
                    val errorMessage = errorHandler.handle(result.error).message
                    _userEvent.postValue(StatusMessage(USER_ACCOUNT_ERROR, errorMessage))
                    // Ends the coroutine so the change is never attempted without credentials.
                    return@launch
                }
            }

            when (val result = changePasswordUserUseCase.getResult(params)) {
                is Result.Success -> {
                    // A success event carries an empty message.
                    _userEvent.postValue(StatusMessage(USER_ACCOUNT_UPDATED, ""))
                }
                is Result.Failure -> {
                    val error = result.error
                    // A failure counts as an expired session only if it is an InternalError whose
                    // state is SessionExpired; every other failure goes to the else branch.
                    if (error is Error.InternalError && error.state is SessionErrorState.SessionExpired) {
                        // The log-out result is ignored; the expired-session event is posted
                        // whatever it returns.
                        logOutUserUseCase.getResult()

                        val errorMessage = errorHandler.handle(result.error).message
                        _userEvent.postValue(StatusMessage(SESSION_EXPIRED, errorMessage))
                        LogInEventProvider.postEvent(SignInEvent.LogOutEvent)
                    } else {
                        val errorMessage = errorHandler.handle(result.error).message
                        _userEvent.postValue(StatusMessage(USER_ACCOUNT_ERROR, errorMessage))
                    }
                }
            }
        }
    }
}
