/*
 * Holds one text string, read from and written to the JSON key label.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Label(
    val label: String
)
