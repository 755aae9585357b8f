/*
 * Converts a domain PointEntity into a Google Maps LatLng, copying latitude and longitude
 * unchanged, as a stateless singleton.
 */
package com.brarilia.brarilia.data.geoservices.datasource.local.mapper

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

object PointEntityToLatLng: Mapper<PointEntity, LatLng> {
    override fun mapFrom(obj: PointEntity): LatLng {
        return LatLng(obj.latitude, obj.longitude)
    }
}
