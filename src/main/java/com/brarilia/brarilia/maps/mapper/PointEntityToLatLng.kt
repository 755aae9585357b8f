/*
 * Stateless singleton mapper building a LatLng from a PointEntity's latitude and longitude; the
 * other mappers here use it by default.
 */
package com.brarilia.brarilia.maps.mapper

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

object PointEntityToLatLng : Mapper<PointEntity, LatLng> {

    override fun mapFrom(obj: PointEntity): LatLng {
        return LatLng(obj.latitude, obj.longitude)
    }
}
