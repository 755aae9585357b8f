package com.dalratix.idplus.device.internal.behavior.dataHandler

import com.dalratix.idplus.device.internal.api.ApiClient
import com.dalratix.idplus.device.internal.behavior.model.SessionDataRequest
import com.dalratix.idplus.device.internal.network.NetworkError
import com.dalratix.idplus.device.internal.network.NetworkRequest

/** Uploads one behaviour batch under the hashed session token; a non-2xx answer fails. */
internal class DataUploadRequest(
    private val apiClient: ApiClient,
    private val hashedToken: String,
    private val body: SessionDataRequest
) : NetworkRequest<Unit> {
    override fun execute() {
        val status = apiClient.post("behavior", hashedToken, BehaviorDataHandler().toJson(body))
        if (status !in 200..299) throw NetworkError(status, "HTTP $status")
    }
}
