/*
 * Pairs an amenity entity with a mutable selection flag.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity

class AmenityItem(
    val amenity: AmenityEntity,
    var selected: Boolean,
) : FuelFilterBase()
