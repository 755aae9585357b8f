// Stand-in for the R8 name `com.amplitude.experiment.storage.m` (the Amplitude SDK is not on the class
// path; R8 merged an app helper here): a map point as the app's PointEntity, in extension form.
@file:JvmName("LatLngPoints")

package com.amplitude.experiment.storage

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.google.android.gms.maps.model.LatLng

fun LatLng.m(): PointEntity = e.m(this)
