package com.dalratix.idplus.device.internal.behavior.manager

import com.dalratix.idplus.device.internal.logger.Logger

/** An uploaded batch needs nothing more than a log line. */
internal object UploadSuccessHandler : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        Logger.log("BehaviorSessionManager", "Behavior data uploaded")
    }
}
