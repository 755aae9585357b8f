package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The reply to ending an upload. */
data class UploadEndResponse(val data: UploadEndData, val status: String)
