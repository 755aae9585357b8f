package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The selfie step's texts. */
data class Selfie(val header: Label)
