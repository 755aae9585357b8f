/*
 * Listener result for a clicked PlaceItem row, carrying its PlaceEntity.
 */
package com.brarilia.brarilia.location.adapter

import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity

data class Place(val place: PlaceEntity) : LocationAdapterBase()
