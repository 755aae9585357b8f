package com.dalratix.docv.capturesdk.common.network.model.stepup

/** The capture screens' theme. */
data class Theme(val primary: Primary)
