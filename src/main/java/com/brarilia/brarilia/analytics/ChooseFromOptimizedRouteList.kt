/*
 * Records a choice from the optimized route list; a null list position stays null in the params.
 */
package com.brarilia.brarilia.analytics

data class ChooseFromOptimizedRouteList(val flavor: String, val numOnList: String?) : AnalyticsEvent2(
    "", "Choose from optimized route list",
    mapOf(
        "route flavor" to flavor,
        "num on list" to numOnList
    )
)
