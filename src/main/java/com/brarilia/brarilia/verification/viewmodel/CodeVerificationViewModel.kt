/*
 * Runs the code-entry screen's three actions: checking an entered code, resending the code and
 * loading the signed-in user. Each action launches a coroutine on Dispatchers.IO in
 * viewModelScope, calls one use case and turns its Result into a state object. That state is
 * posted to a private MutableLiveData, which the UI reads only through the matching LiveData
 * getter. Failures become a message through errorHandler, except in the user load, which drops
 * them. Every job is handed to runJobAndCancelPrevious under the calling method's own name as its
 * key.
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
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.verification.viewmodel.state.ResendCodeState
import com.brarilia.brarilia.verification.viewmodel.state.VerificationState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CodeVerificationViewModel(
        private val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
        private val verifyPhoneVerificationCodeUseCase: VerifyPhoneVerificationCodeUseCase,
        private val resendVerificationCodeUseCase: ResendVerificationCodeUseCase,
        private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Written only with postValue, because every writer runs on an IO thread; observers still
     * receive the values on the main thread.
     */
    private val _verificationState: MutableLiveData<VerificationState> = MutableLiveData()
    private val _userState: MutableLiveData<UserUIModel> = MutableLiveData()
    private val _resendCodeState: MutableLiveData<ResendCodeState> = MutableLiveData()

    fun getVerificationState(): LiveData<VerificationState> {
        return _verificationState
    }

    fun getResendCodeState(): LiveData<ResendCodeState> {
        return _resendCodeState
    }

    fun getUserState(): LiveData<UserUIModel> {
        return _userState
    }

    /**
     * Posts Loading and then exactly one of Success or Failure. postValue keeps only the latest
     * pending value, so an observer can miss Loading if the use case returns quickly.
     */
    fun verifyCode(code: String) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            _verificationState.postValue(VerificationState.Loading)
            val result = verifyPhoneVerificationCodeUseCase.getResult(code)
            when (result) {
                is Result.Success -> {
                    _verificationState.postValue(VerificationState.Success)
                }

                is Result.Failure -> {
                    // The Failure carries the text that errorHandler produces for the error, not
                    // the raw error object.
                    _verificationState.postValue(VerificationState.Failure(message = errorHandler.handle(result.error).message))
                }
            }
        }
        runJobAndCancelPrevious(this::verifyCode.name, job)
    }

    fun resendVerificationCode() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            _resendCodeState.postValue(ResendCodeState.Loading)
            // Follows the same Loading-then-result flow as verifyCode, but writes to
            // _resendCodeState; the use case always receives false here.
            val result = resendVerificationCodeUseCase.getResult(false)
            when (result) {
                is Result.Success -> {
                    _resendCodeState.postValue(ResendCodeState.Success)
                }

                is Result.Failure -> {
                    _resendCodeState.postValue(ResendCodeState.Failure(errorHandler.handle(result.error).message))
                }
            }
        }
        runJobAndCancelPrevious(this::resendVerificationCode.name, job)
    }

    fun loadUserState() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            val result = getCurrentUserSessionUseCase.getResult()
            // A failed lookup posts nothing, so _userState keeps its last value, or stays empty if
            // no load has succeeded yet.
            when (result) {
                is Result.Success -> {
                    // The domain UserEntity is mapped to the UI model before posting, so observers
                    // never see the entity itself.
                    _userState.postValue(UserEntityToUserModel.mapFrom(result.data))
                }
                is Result.Failure -> Unit
            }
        }
        runJobAndCancelPrevious(this::loadUserState.name, job)
    }
}
