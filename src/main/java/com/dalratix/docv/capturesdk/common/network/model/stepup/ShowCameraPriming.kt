/*
 * Holds one boolean value that is read from and written to JSON.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShowCameraPriming(val value: Boolean)
