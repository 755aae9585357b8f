/*
 * Holds a name and an integer id; @JsonClass has Moshi generate its JSON adapter.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UploadEndEnvironment(val name: String, val id: Int)
