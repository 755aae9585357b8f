/*
 * Runs SigmaDevice processing with a sign-up context whenever fraud is reported. It passes the
 * device callback, fetched from Koin, as the receiver of the results.
 */
package com.brarilia.brarilia.analytics.dalratix

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.fraud.FraudCallback
import com.dalratix.idplus.device.SigmaDevice
import com.dalratix.idplus.device.context.SigmaDeviceContext
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DalratixFraudTracker : FraudCallback, KoinComponent {

    /**
     * Lazy, so the Koin lookup happens on the first onFraudDetected and the same instance is
     * reused afterwards.
     */
    private val coordinator by lazy { get<DalratixDeviceCallback>() }

    override fun onFraudDetected() {
        val context = SigmaDeviceContext.SignUp()
        // If no activity is tracked, processing is skipped for this report.
        coordinator.activityParams?.currentActivity?.lifecycleScope?.launch {
            coordinator.run {
                SigmaDevice.processDevice(context, this)
            }
        }
    }
}
