/*
 * Converts an array of domain points into the smallest LatLngBounds containing them, mapping each
 * point through an injectable LatLng mapper that defaults to PointEntityToLatLng.
 */
package com.brarilia.brarilia.maps.mapper

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

class PointEntityArrayToLatLngBounds(private val latLngMapper: Mapper<PointEntity, LatLng> = PointEntityToLatLng) : Mapper<Array<PointEntity>, LatLngBounds> {

    override fun mapFrom(obj: Array<PointEntity>): LatLngBounds {
        val builder = LatLngBounds.Builder()
        obj.forEach {
            val latLng = latLngMapper.mapFrom(it)
            builder.include(latLng)
        }
        // The Builder throws when no point was included, so an empty array fails here.
        return builder.build()
    }
}
