/*
 * Holds the dependencies and LiveData streams for the code-entry step. The work itself is done in
 * VerifyCodeCoroutine, ResendCodeCoroutine and FetchUserSessionForVerification, which read these
 * public fields and post into them.
 */
package com.brarilia.brarilia.verification.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase

class VerificationViewModel(
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val verifyPhoneVerificationCodeUseCase: VerifyPhoneVerificationCodeUseCase,
    val resendVerificationCodeUseCase: ResendVerificationCodeUseCase,
    val syncGlobalParameters: SimpleUseCase<*>,
    val refreshUserSession: SimpleUseCase<*>,
    val errorManager: ErrorReporter
) : JobsViewModel() {
    /**
     * verifyLiveData, userLiveData and resendLiveData are typed Any so each can carry several
     * unrelated state objects.
     */
    val verifyLiveData = MutableLiveData<Any>()
    val userLiveData = MutableLiveData<Any>()
    val resendLiveData = MutableLiveData<Any>()
}
