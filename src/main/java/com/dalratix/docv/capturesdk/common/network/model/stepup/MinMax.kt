package com.dalratix.docv.capturesdk.common.network.model.stepup

/** An inclusive integer range, read from "min" and "max". */
data class MinMax(val min: Int, val max: Int)
