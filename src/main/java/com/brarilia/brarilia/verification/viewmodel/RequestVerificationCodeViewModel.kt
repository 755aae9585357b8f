/*
 * Asks for a verification code to be sent to a phone number and loads the signed-in user for
 * display. requestVerification posts Loading, calls the request use case on Dispatchers.IO, and
 * then posts Success or a Failure whose message comes from errorHandler. loadUserState maps the
 * current session user into a UI model and ignores failures. Both states are held in private
 * MutableLiveData that the UI reads through getters. Each job is registered with
 * runJobAndCancelPrevious under its method's name.
 */
package com.brarilia.brarilia.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.verification.viewmodel.state.VerificationRequestState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestVerificationCodeViewModel(
        private val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
        private val requestPhoneNumberVerificationUseCase: RequestPhoneNumberVerificationUseCase,
        private val errorHandler: ErrorHandler
): BaseViewModel() {

    /**
     * Only postValue is used, since the writers run on IO threads.
     */
    private val _verificationRequestState: MutableLiveData<VerificationRequestState> = MutableLiveData()
    private val _userState: MutableLiveData<UserUIModel> = MutableLiveData()

    fun getVerificationRequestState(): LiveData<VerificationRequestState> {
        return _verificationRequestState
    }

    fun getUserState(): LiveData<UserUIModel> {
        return _userState
    }

    /**
     * phoneNumber reaches the use case unchanged; nothing here checks or formats it, so an empty
     * string is passed through as well.
     */
    fun requestVerification(phoneNumber: String) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            _verificationRequestState.postValue(VerificationRequestState.Loading)
            val result = requestPhoneNumberVerificationUseCase.getResult(phoneNumber)
            when (result) {
                is Result.Success -> {
                    _verificationRequestState.postValue(VerificationRequestState.Success)
                }

                is Result.Failure -> {
                    // errorHandler turns result.error into the message carried by Failure.
                    _verificationRequestState.postValue(VerificationRequestState.Failure(message = errorHandler.handle(result.error).message))
                }
            }
        }
        runJobAndCancelPrevious(this::requestVerification.name, job)
    }

    fun loadUserState() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            val result = getCurrentUserSessionUseCase.getResult()
            // A failed session lookup posts nothing, leaving _userState as it was.
            when (result) {
                is Result.Success -> {
                    _userState.postValue(UserEntityToUserModel.mapFrom(result.data))
                }
                is Result.Failure -> Unit
            }
        }
        runJobAndCancelPrevious(this::loadUserState.name, job)
    }
}
