/*
 * Optimized route filter option whose enabled state comes from defaultSelected and whose label is
 * the id without underscores.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity

data class OptimizedItem(
    val id: String,
    val defaultSelected: Boolean,
    val stopsCount: Int,
    val title: String,
    val type: OptimizedRouteEntity.Type
) : FilterOption(id, defaultSelected) {
    /**
     * For example an id of a_b_c gives the label abc, while getName keeps a_b_c.
     */
    override fun getLabel(): String = id.replace("_", "")
    override fun isEnabled(): Boolean = defaultSelected
    override fun getName(): String = id

    override fun toString(): String =
        "Optimized(id=$id, defaultSelected=$defaultSelected, stopsCount=$stopsCount, title=$title, type=$type)"
}
