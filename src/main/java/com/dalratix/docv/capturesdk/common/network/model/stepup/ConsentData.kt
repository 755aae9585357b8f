package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The server's record of a posted consent. */
data class ConsentData(val consent: Boolean, val version: String)
