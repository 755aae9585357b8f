package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.adapter.model.RouteItem

private val JOLIET = PlaceEntity("city-joliet", "Joliet", location = PointEntity(41.525, -88.0817), type = PlaceEntity.Type.CITY, state = "IL")
private val AMARILLO = PlaceEntity("city-amarillo", "Amarillo", location = PointEntity(35.222, -101.8313), type = PlaceEntity.Type.CITY, state = "TX")
private val MACON = PlaceEntity("city-macon", "Macon", location = PointEntity(32.8407, -83.6324), type = PlaceEntity.Type.CITY, state = "GA")

/** The drawer's popular routes (its Popular page), each between two cities with its picture. */
internal val POPULAR_ROUTES = listOf(
    RouteItem("Joliet to Amarillo", R.drawable.img_popular_route_joliet_amarillo, JOLIET, AMARILLO),
    RouteItem("Joliet to Macon", R.drawable.img_popular_route_joliet_macon, JOLIET, MACON),
    RouteItem("Amarillo to Macon", R.drawable.img_popular_route_amarillo_macon, AMARILLO, MACON),
)
