/*
 * Parsed reply to a consent post: the consent data plus a status string.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ConsentPostResponse(
    val data:   ConsentData,
    val status: String
)
