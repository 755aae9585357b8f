/*
 * Filter list row for an interval, labelled by its id.
 */
package com.brarilia.brarilia.fuelsearch.model

data class IntervalItem(
    val id: String,
    val distance: String,
) : FilterItem() {

    override fun getLabel(): String = id

    override fun toString(): String = "Interval(id=$id, distance=$distance)"

}
