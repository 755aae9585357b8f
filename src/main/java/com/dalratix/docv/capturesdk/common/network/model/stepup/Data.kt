package com.dalratix.docv.capturesdk.common.network.model.stepup

/** A started capture session. */
data class Data(val sessionId: String)
