/*
 * Describes one step of a leg, with its distance, duration, mode, end points, bearing values
 * before and after, display and voice text, maneuver and geometry.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

/**
 * Every field is val, so a Step cannot change once built; only streetName may be null.
 */
data class Step(
    val distance: UnitEntity,
    val duration: UnitEntity,
    val mode: String,
    val startLocation: PointEntity,
    val endLocation: PointEntity,
    val bearingBefore: Int,
    val bearingAfter: Int,
    val instructions: String,
    val bannerInstructions: String,
    val streetName: String?,
    val voiceInstructions: String,
    val maneuver: String,
    val geometry: Geometry
)
