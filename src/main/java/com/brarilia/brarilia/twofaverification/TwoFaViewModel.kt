package com.brarilia.brarilia.twofaverification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.InitiateTwoFaUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.VerifyTwoFaUseCase
import com.brarilia.brarilia.twofaverification.state.TwoFactorResultState
import com.brarilia.brarilia.twofaverification.state.TwoFactorStateBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TwoFaViewModel(
  val initiateTwoFaUseCase: InitiateTwoFaUseCase,
  val verifyTwoFaUseCase: VerifyTwoFaUseCase,
  val authRequirementsUseCase: AuthRequirementsUseCase,
  val errorManager: ErrorReporter,
  val twoFaStateUseCase: TwoFaStateUseCase
) : JobsViewModel() {

  /**
   * Jobs launched here are not cancelled when this view model is cleared, so they can outlive the
   * finished screen.
   */
  val globalApplicationScope = GlobalScope

  /**
   * Set when an initiation state arrives; verifyTwoFa fails with a general error while this is
   * still null.
   */
  var authChallengeId: String? = null

  /**
   * Verification results go here; initiation states go to actionLiveData.
   */
  val stateLiveData = MutableLiveData<TwoFactorResultState>()

  val actionLiveData = MutableLiveData<TwoFactorStateBase>()

  fun initiateVerification(resend: Boolean) {
    launchJob(
      "initiateTwoFaVerification",
      viewModelScope.launch(Dispatchers.IO) {
        initiateTwoFaVerification(resend)
      },
    )
  }

  /** Asks for a new code: by text message, or by a phone call when [viaCall]. */
  fun resendCode(viaCall: Boolean) = initiateVerification(viaCall)

  /**
   * After a right code: the 2FA banners follow the new auth requirements. Sign-in loads those
   * itself, so a challenge met while signing in ([triggeredByLogin]) skips them.
   */
  suspend fun onVerificationSuccess(triggeredByLogin: Boolean) {
    if (!triggeredByLogin) {
      authRequirementsUseCase.getResult()
    }
  }

  /** The request that asked for the challenge (a checkout's reservation) is sent again. */
  suspend fun restartCheckoutAfterVerificationSuccess() {
    twoFaStateUseCase.getResult(false)
  }

  /** The challenge was given up: the request that asked for it fails as cancelled. */
  suspend fun cleanForFailure() {
    twoFaStateUseCase.getResult(true)
  }
}
