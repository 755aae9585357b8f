/*
 * Holds a required language string, which its adapter maps to JSON.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StartConfig(val language: String)
