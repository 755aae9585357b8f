/*
 * Filter list row for a named location with an icon type and an optional route stop.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.route.model.RouteStopModel

data class LocationItem(
    val id: String,
    val name: String,
    val type: IconType,
    val routeStopModel: RouteStopModel?,
) : FilterItem() {
    /**
     * The label is the id, not the name.
     */
    override fun getLabel(): String = id

    override fun toString(): String =
        "Location(id=$id, name=$name, type=$type, routeStopModel=$routeStopModel)"
}
