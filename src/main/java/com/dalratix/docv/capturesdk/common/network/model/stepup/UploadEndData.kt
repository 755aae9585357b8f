package com.dalratix.docv.capturesdk.common.network.model.stepup

/** What the server returns when an upload ends: the result of the upload. */
data class UploadEndData(val result: UploadResult)
