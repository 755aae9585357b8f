/*
 * Receives device-session callbacks from the SigmaDevice SDK and logs its errors. When a session
 * token arrives, it keeps the token and launches a coroutine on the current activity's lifecycle
 * scope. That coroutine checks the fraud-tracking flag and hands the token to the save use case
 * only if the flag is enabled. Both token callbacks follow this same path.
 */
package com.brarilia.brarilia.analytics.dalratix

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.domain.account.usecase.SaveDalratixIDUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.featureflag.usecase.GetFraudTrackingEnabledUseCase
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.dalratix.idplus.device.callback.SessionTokenCallback
import com.dalratix.idplus.device.callback.SigmaDeviceCallback
import com.dalratix.idplus.device.error.SigmaDeviceError
import kotlinx.coroutines.launch

class DalratixDeviceCallback(
    val activityParams: ActivityLifecycleTracker?,
    private val appLogger: AppLoggerImpl,
    private val saveDalratixIDUseCase: SaveDalratixIDUseCase,
    private val getFraudTrackingEnabledUseCase: GetFraudTrackingEnabledUseCase
) : SigmaDeviceCallback, SessionTokenCallback {

    /**
     * Holds the latest token. The coroutines read this field after the suspending flag check
     * rather than their parameter, so a token set by a later callback in the meantime is the one
     * saved.
     */
    private var sessionToken: String? = null

    /**
     * Errors are only logged at DEBUG level; the stored token is left unchanged and nothing is
     * retried.
     */
    override fun onError(errorType: SigmaDeviceError, message: String?) {
        appLogger.logCollectingEnvironmentData(
            "Error on Dalratix: Type:$errorType Message -> $message", AppLogger.Level.DEBUG
        )

    }

    override fun onSessionCreated(sessionToken: String) {
        this.sessionToken = sessionToken
        // Nothing is launched, and the token is only kept in the field, when there is no tracker
        // or no current activity. The coroutine ends if that activity is destroyed.
        activityParams?.currentActivity?.lifecycleScope?.launch {
            isFraudTrackingEnabled().also {
                if (it) {
                    this@DalratixDeviceCallback.sessionToken?.let { saveDalratixIDUseCase.getResult(it) }
                }
            }
        }
    }

    /**
     * Same path as onSessionCreated, so a token can be saved once for each of the two callbacks.
     */
    override fun onComplete(sessionToken: String) {
        this.sessionToken = sessionToken
        activityParams?.currentActivity?.lifecycleScope?.launch {
            isFraudTrackingEnabled().also {
                if (it) {
                    this@DalratixDeviceCallback.sessionToken?.let { saveDalratixIDUseCase.getResult(it) }
                }
            }
        }
    }

    /**
     * A failed flag lookup counts as disabled, so no token is saved when the flag cannot be read.
     */
    private suspend fun isFraudTrackingEnabled(): Boolean {
        return when (val response = getFraudTrackingEnabledUseCase.getResult()) {
            is Result.Success -> response.data.enabled
            is Result.Failure -> false
        }
    }
}
