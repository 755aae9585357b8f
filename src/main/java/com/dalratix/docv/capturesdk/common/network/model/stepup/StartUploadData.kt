/*
 * Start-upload payload whose tracking properties default to an empty list.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartUploadData(
    val trackingProperties: List<TrackingProperty> = emptyList()
)
