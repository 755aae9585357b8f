/*
 * Converts between meters and miles; milesToMeters divides by the factor metersToMiles multiplies
 * by.
 */
package com.brarilia.brarilia.common.utils

import java.math.BigDecimal

object ConversionUtils {

    fun metersToMiles(meters: Double) = meters * 0.0006213719

    fun milesToMeters(miles: Double) = miles / 0.0006213719

    fun metersToMiles(meters: BigDecimal?) = meters?.multiply(0.0006213719.toBigDecimal())

}
