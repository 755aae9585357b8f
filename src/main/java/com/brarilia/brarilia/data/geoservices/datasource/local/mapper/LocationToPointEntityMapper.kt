package com.brarilia.brarilia.data.geoservices.datasource.local.mapper

import android.location.Location
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

/**
 * Maps a Location to a PointEntity using its latitude and longitude.
 */
class LocationToPointEntityMapper: Mapper<Location, PointEntity> {
    /**
     * Only latitude and longitude are kept; altitude, accuracy, bearing and time are dropped.
     */
    override fun mapFrom(obj: Location): PointEntity {
        return PointEntity(obj.latitude, obj.longitude)
    }
}
