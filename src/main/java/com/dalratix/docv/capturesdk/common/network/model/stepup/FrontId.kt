/*
 * Data holder for a single Label stored under the JSON key header.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrontId(
    val header: Label
)
