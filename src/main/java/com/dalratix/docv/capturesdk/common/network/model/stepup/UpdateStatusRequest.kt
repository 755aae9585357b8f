/*
 * Status-update request: an event type plus optional step-up data, null unless given.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatusRequest(
    val eventType: String,
    val data: ExtractedStepUpData? = null
)
