/*
 * Verifies an entered code against the challenge id stored on the view model and posts each stage
 * to stateLiveData: loading first, then verified or a failure with its reason.
 */
package com.brarilia.brarilia.twofaverification

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.twofaverification.state.FailureReason
import com.brarilia.brarilia.twofaverification.state.FailureState
import com.brarilia.brarilia.twofaverification.state.LoadingState
import com.brarilia.brarilia.twofaverification.state.VerifiedState

/** Executes action to verify 2FA. */
internal suspend fun TwoFaViewModel.verifyTwoFa(code: String) {
  stateLiveData.postValue(LoadingState)
  val challengeId = authChallengeId
  val parameters = if (challengeId != null) {
    TwoFaVerificationParams(
      authChallengeId = challengeId,
      code = code
    )
  } else {
    null
  }

  // With no stored challenge id the use case is not called; an internal error is reported and the
  // failure is general, not an invalid code.
  if (parameters == null) {
    val errorMessage = errorManager.report(
      Error.InternalError(),
      AppLogger.Level.WARNING,
    ).message

    stateLiveData.postValue(FailureState(errorMessage, FailureReason.GENERAL_FAILURE))
  } else {
    when (val result = verifyTwoFaUseCase.getResult(parameters)) {
      is Result.Success -> stateLiveData.postValue(VerifiedState)
      is Result.Failure -> {
        val errorMessage = errorManager.report(result.error, AppLogger.Level.WARNING).message
        // Every failed call is labelled INVALID_CODE, whatever the error was, so the screen tracks
        // it as an invalid code.
        stateLiveData.postValue(FailureState(errorMessage, FailureReason.INVALID_CODE))
      }
    }
  }
}
