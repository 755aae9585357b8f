/*
 * Identifies a planner item by both its id and its list position.
 */
package com.brarilia.brarilia.route.view

data class RoutePlannerItemId(
    val id: String,
    val index: Int
)
