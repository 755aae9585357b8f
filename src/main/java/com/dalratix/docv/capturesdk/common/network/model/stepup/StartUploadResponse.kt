package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The reply to starting an upload. */
data class StartUploadResponse(val status: String, val data: StartUploadData)
