/*
 * A named event with an optional value to sum; AnalyticsManager sends it only to the Facebook
 * tracker.
 */
package com.brarilia.brarilia.analytics

class CustomValueEvent(params: Map<String, Any>?, name: String, val valueToSum: Double?) :
    AnalyticsEvent2("", name, params)
