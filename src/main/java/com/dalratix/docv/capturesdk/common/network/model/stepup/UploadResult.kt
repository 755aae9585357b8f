/*
 * Holds an upload's reference id and uuid, plus optional error text and code.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadResult(
    val referenceId: String,
    val uuid: String,
    var error: String?,
    var errorCode: Int?
)
