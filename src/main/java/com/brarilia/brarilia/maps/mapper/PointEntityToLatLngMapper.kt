/*
 * Converts a domain PointEntity to a Maps LatLng, copying latitude and longitude in that order.
 */
package com.brarilia.brarilia.maps.mapper

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

object PointEntityToLatLngMapper : Mapper<PointEntity, LatLng> {
    /**
     * LatLng clamps latitude to the range -90 to 90 and wraps longitude into the range -180 to
     * 180.
     */
    override fun mapFrom(obj: PointEntity) = obj
        .let { point ->
            LatLng(point.latitude, point.longitude)
        }
}
