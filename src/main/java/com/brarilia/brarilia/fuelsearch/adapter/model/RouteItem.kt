/*
 * Value type for a named route, with an image id and start and end places.
 */
package com.brarilia.brarilia.fuelsearch.adapter.model

import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity

data class RouteItem(
    val name: String,
    val imageId: Int,
    val start: PlaceEntity,
    val end: PlaceEntity
)
