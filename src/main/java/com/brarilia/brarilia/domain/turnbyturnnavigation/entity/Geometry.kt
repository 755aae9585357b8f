/*
 * Holds a shape as a type label plus an ordered list of coordinates that can be replaced after
 * construction.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

data class Geometry(
    val type: String,
    var coordinates: List<Coordinate>
)
