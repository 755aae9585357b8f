/*
 * Holds one integer, which Moshi reads and writes through its generated adapter.
 */
package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaxSubmitCount(val value: Int)
