package com.brarilia.brarilia.domain.loadboard.entity

import android.os.Parcelable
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
) : Parcelable
