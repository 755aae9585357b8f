package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The reply to an upload-status query. */
data class UploadStatusResponse(val data: UploadStatusData, val status: String)
