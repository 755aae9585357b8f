/*
 * Stateless singleton mapper copying a map LatLng's latitude and longitude into a domain
 * PointEntity, the reverse of PointEntityToLatLng.
 */
package com.brarilia.brarilia.maps.mapper

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

object LatLngToPointEntity : Mapper<LatLng, PointEntity> {
    
    override fun mapFrom(obj: LatLng): PointEntity {
        return PointEntity(obj.latitude, obj.longitude)
    }
}
