/*
 * Converts a location search result into a route stop. Place and truck stop results are wrapped
 * directly, and the my-location case is passed to LocationToMyLocationMapper.
 */
package com.brarilia.brarilia.route.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.route.model.RouteStopModel

class RouteStopMapper(
    private val locationToMyLocationMapper: LocationToMyLocationMapper
) : Mapper<LocationSearchResult, RouteStopModel?> {

    /**
     * Any other result subtype maps to null, so callers must handle a missing stop.
     */
    override fun mapFrom(obj: LocationSearchResult): RouteStopModel? =
        when (obj) {
            is LocationSearchResult.Place -> RouteStopModel.Place(obj.place)
            is LocationSearchResult.TruckStop -> RouteStopModel.TruckStop(obj.truckStop)
            is LocationSearchResult.MyLocation -> locationToMyLocationMapper.mapFrom(obj.location)
            else -> null
        }

}
