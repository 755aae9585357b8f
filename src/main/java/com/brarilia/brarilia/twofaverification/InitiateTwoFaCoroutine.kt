package com.brarilia.brarilia.twofaverification

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.twofaverification.state.IdleState
import com.brarilia.brarilia.twofaverification.state.InitiateTwoFaState
import com.brarilia.brarilia.twofaverification.state.MessageState

/** Starts a 2FA challenge: a code by text message, or by a phone call when [viaCall]. */
internal suspend fun TwoFaViewModel.initiateTwoFaVerification(viaCall: Boolean) {
  actionLiveData.postValue(IdleState)
  when (val result = initiateTwoFaUseCase.getResult(viaCall)) {
    is Result.Success -> actionLiveData.postValue(InitiateTwoFaState(result.data))
    is Result.Failure -> actionLiveData.postValue(
      MessageState(errorManager.report(result.error, AppLogger.Level.WARNING).message)
    )
  }
}
