/*
 * Holds one integer named value; @JsonClass asks Moshi to generate its adapter.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManualCaptureTimeout(
    val value: Int
)
