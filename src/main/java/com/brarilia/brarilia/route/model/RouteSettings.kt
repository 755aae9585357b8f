/*
 * Bundles route preferences with the ordered stops. @Parcelize generates the Parcelable code, and
 * each stop is parceled through its own implementation.
 */
package com.brarilia.brarilia.route.model

import android.os.Parcelable
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteSettings(
    val preferences: RoutePreferencesEntity,
    val stops: List<RouteStopModel>
) : Parcelable
