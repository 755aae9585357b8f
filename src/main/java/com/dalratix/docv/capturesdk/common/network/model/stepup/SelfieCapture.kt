package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The texts of the selfie capture screen; every one is required. */
data class SelfieCapture(
    val header: Label,
    val errorTextSecondary: Label,
    val manualCapturePrimaryText: Label,
    val manualCaptureSecondaryText: Label,
    val photoAlignmentText: Label
)
