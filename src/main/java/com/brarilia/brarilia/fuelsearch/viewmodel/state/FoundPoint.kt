/*
 * Effect carrying one map point; as a data class, equality follows its LatLng.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng

data class FoundPoint(val point: LatLng) : FuelSearchEffect()
