package com.dalratix.docv.capturesdk.feature.orchestrator.data

/** The config a capture session is started with. */
data class ConfigRequest(val language: String)
