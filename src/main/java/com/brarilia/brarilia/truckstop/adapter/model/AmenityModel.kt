/*
 * Display data for one amenity row; only imageUrl may be null.
 */
package com.brarilia.brarilia.truckstop.adapter.model

class AmenityModel(
    val name: String,
    val imageUrl: String?,
    val description: String
) : TruckStopModel()
