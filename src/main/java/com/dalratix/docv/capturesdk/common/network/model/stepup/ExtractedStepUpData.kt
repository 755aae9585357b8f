package com.dalratix.docv.capturesdk.common.network.model.stepup

/** Values the capture extracted from the document, sent with a status update. */
data class ExtractedStepUpData(val fields: Map<String, String> = emptyMap())
