/*
 * One parking status update, usable with kotlinx.serialization and parcelable so it can be passed
 * between Android components; every field may be null.
 */
package com.brarilia.brarilia.domain.parking.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ParkingStatusEntity(
    val status: ParkingStatus?,
    val createdAt: String?,
    val socialDisplayName: String?,
): Parcelable
