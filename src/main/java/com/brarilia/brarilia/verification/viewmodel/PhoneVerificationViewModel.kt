/*
 * Drives the phone-number step of verification. sendVerificationRequest runs the request use case
 * on the IO dispatcher and reports progress through verificationStateLiveData, moving from
 * LoadingState to either NavigateToCodeEntryState or a NoticeState that carries an error message.
 * The use cases and error reporter are public so that FetchUserSessionForRequest can reach them
 * and fill userLiveData.
 */
package com.brarilia.brarilia.verification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.verification.viewmodel.state.LoadingState
import com.brarilia.brarilia.verification.viewmodel.state.NavigateToCodeEntryState
import com.brarilia.brarilia.verification.viewmodel.state.NoticeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneVerificationViewModel(
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val requestPhoneNumberVerificationUseCase: RequestPhoneNumberVerificationUseCase,
    val errorManager: ErrorReporter
) : JobsViewModel() {

    /**
     * This is typed Any so that unrelated state objects can share one stream, and observers must
     * check which type arrived.
     */
    val verificationStateLiveData = MutableLiveData<Any>()
    val userLiveData = MutableLiveData<Any>()

    fun sendVerificationRequest(phoneNumber: String) {
        launchJob(
            jobName = "requestVerification",
            job = viewModelScope.launch(Dispatchers.IO) {
                // postValue is used instead of setValue because this body runs on an IO thread,
                // not the main thread.
                verificationStateLiveData.postValue(LoadingState)
                // A Failure is passed to errorManager at WARNING level, and only the message of
                // the value that report returns reaches the UI.
                when (val result = requestPhoneNumberVerificationUseCase.getResult(phoneNumber)) {
                    is Result.Success -> verificationStateLiveData.postValue(NavigateToCodeEntryState)
                    is Result.Failure -> verificationStateLiveData.postValue(
                        NoticeState(
                            errorManager.report(
                                result.error,
                                AppLogger.Level.WARNING
                            ).message
                        )
                    )
                }
            })
    }
}
