package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A point of a route; parcelable as a load's route travels with the load (LoadEntity.polyline). */
@Parcelize
data class Coordinate(
    val latitude: Double,
    val longitude: Double
) : Parcelable
