package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The texts of the document-front capture screen; only the header is required. */
data class FrontCapture(
    val header: Label,
    val keepSteadyText: Label? = null,
    val errorMessageSecondaryText: Label? = null,
    val manualCapturePrimaryText: Label? = null,
    val manualCaptureSecondaryText: Label? = null
)
