/*
 * Start-session reply holding a Data payload and a status string.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartSessionResponse(
    val data: Data,
    val status: String
)
