/*
 * Turns a domain point into MarkerOptions whose only set property is the position, converted
 * through an injectable LatLng mapper; title, icon and other options keep library defaults.
 */
package com.brarilia.brarilia.maps.mapper

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

class PointEntityToMarkerMapper(
    private val pointMapper: Mapper<PointEntity, LatLng> = PointEntityToLatLng
) : Mapper<PointEntity, MarkerOptions> {

    override fun mapFrom(obj: PointEntity): MarkerOptions {
        return MarkerOptions().position(pointMapper.mapFrom(obj))
    }
}
