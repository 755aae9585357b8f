/*
 * Checks an entered verification code. If the check passes, it runs a global parameter sync and a
 * session refresh, then posts VerifiedState into verifyLiveData.
 */
package com.brarilia.brarilia.verification.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.verification.viewmodel.state.InactiveState
import com.brarilia.brarilia.verification.viewmodel.state.VerifiedState
import com.brarilia.brarilia.verification.viewmodel.state.WarningState

class VerifyCodeCoroutine(
    val viewModel: VerificationViewModel,
    val verificationCode: String
) {
    suspend operator fun invoke() {
        viewModel.verifyLiveData.postValue(InactiveState)
        // Only a Failure stops the flow: it posts a WarningState with the reported message and
        // returns, so the sync and refresh are skipped.
        when (val result = viewModel.verifyPhoneVerificationCodeUseCase.getResult(verificationCode)) {
            is Result.Failure -> {
                viewModel.verifyLiveData.postValue(
                    WarningState(
                        viewModel.errorManager.report(
                            result.error,
                            AppLogger.Level.WARNING
                        ).message
                    )
                )
                return
            }
            else -> Unit
        }
        // The results of both calls are discarded, so VerifiedState is still posted even if either
        // one fails. The sync always runs before the refresh.
        viewModel.syncGlobalParameters.getResult()
        viewModel.refreshUserSession.getResult()
        viewModel.verifyLiveData.postValue(VerifiedState)
    }
}
