package com.dalratix.docv.capturesdk.common.network.model.stepup

/** One consent option and whether the user ticked it. */
data class Selection(val name: String, val selected: Boolean)
