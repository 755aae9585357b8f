package com.brarilia.brarilia.domain.loadboard.entity

import android.os.Parcelable
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Coordinate
import kotlinx.parcelize.Parcelize

/**
 * A load board posting, read by Gson from snake_case keys (JsonResponseToLoadList).
 */
@Parcelize
data class LoadEntity(
    val id: Int,
    val loadReferenceId: String?,
    val broker: Broker,
    val stops: List<LoadBoardStop>,
    val totalDistance: Int,
    val equipment: List<Equipment>,
    val weight: Int,
    val trailerLength: Int,
    val commodity: String?,
    val offerRate: Double,
    val ratePerMile: Double,
    val mestimate: Double,
    val allowedActions: List<AllowedActions>?,
    val bookingIntents: List<BookingIntentEntity>?,
    // What the details screen shows of the driver's earnings (percent of the offer kept, fuel and
    // tolls in dollars) and the route's points ({"lat", "lng"}).
    val profitAsPercentageOfOffer: Int = 0,
    val fuelCost: Double = 0.0,
    val tollsCost: Double = 0.0,
    val polyline: List<Coordinate>? = null,
) : Parcelable
