package com.dalratix.idplus.device.internal.behavior.dataHandler

import com.dalratix.idplus.device.internal.behavior.model.SessionDataRequest
import com.google.gson.Gson

/** Writes behaviour batches as the JSON the service takes. */
internal class BehaviorDataHandler {
    fun toJson(request: SessionDataRequest): String = gson.toJson(request)

    private companion object {
        val gson = Gson()
    }
}
