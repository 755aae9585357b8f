package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The state of an upload, as the server reports it. */
data class UploadStatusData(val status: String)
