package com.brarilia.brarilia.fuelsearch.model

/**
 * The header row above the amenity filters; one instance, it carries nothing.
 */
object AmenityFilterHeader : FuelFilterBase()
