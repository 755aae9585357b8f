/*
 * A Parcelable region for the UI, made of a name and an optional map point that is null by
 * default.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegionUIModel(
    val name: String,
    val point: LatLng? = null
):Parcelable
