/*
 * Truck preferences event in which a null tank size or mpg is still sent under its key.
 */
package com.brarilia.brarilia.analytics

data class SubmitTruckPreferences(
    val tankSize: Int?,
    val mpg: Float?,
) : AnalyticsEvent2(
    "", "Submit truck preferences",
    mapOf(
        "tank size" to tankSize,
        "mpg" to mpg,
    ),
)
