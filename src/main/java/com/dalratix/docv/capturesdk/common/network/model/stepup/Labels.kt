package com.dalratix.docv.capturesdk.common.network.model.stepup

/** Texts shown on every capture screen; only the "powered by" line is sent. */
data class Labels(val poweredBy: Label)
