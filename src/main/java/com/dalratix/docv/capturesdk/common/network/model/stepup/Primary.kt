package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The theme's primary colour, as the server writes it (e.g. "#1A73E8"). */
data class Primary(val color: String)
