package com.dalratix.docv.capturesdk.common.network.model.stepup

/** One name/value pair that the server asks to be sent back with the upload. */
data class TrackingProperty(val name: String, val value: String)
