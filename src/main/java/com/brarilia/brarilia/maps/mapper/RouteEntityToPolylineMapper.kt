/*
 * Converts a nullable route into PolylineOptions, adding each of its points in order as a vertex
 * after mapping it to a LatLng through an injectable mapper.
 */
package com.brarilia.brarilia.maps.mapper

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity

class RouteEntityToPolylineMapper(
    private val pointMapper: Mapper<PointEntity, LatLng> = PointEntityToLatLng
) : Mapper<RouteEntity?, PolylineOptions?> {

    override fun mapFrom(obj: RouteEntity?): PolylineOptions? {
        // A null route gives null, not empty options; a route with no points gives options with no
        // vertices.
        obj?.let { route ->
            val polylineOptions = PolylineOptions()
            route.points.forEach {
                polylineOptions.add(pointMapper.mapFrom(it))
            }
            return polylineOptions
        }
        return null
    }
}
