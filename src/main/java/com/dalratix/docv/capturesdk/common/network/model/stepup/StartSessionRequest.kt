/*
 * Only config must be given when building this request. data defaults to a new EmptyDataClass and
 * verificationLevel defaults to 1.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.dalratix.docv.capturesdk.feature.orchestrator.data.ConfigRequest
import com.dalratix.docv.capturesdk.feature.orchestrator.data.EmptyDataClass
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StartSessionRequest(
    val data: EmptyDataClass = EmptyDataClass(),
    val verificationLevel: Int = 1,
    val config: ConfigRequest
)
