/*
 * Turns a LocationEntity into the MyLocation route stop. The stop's id is built from the entity's
 * id(), its name is the localized current-location title, and it keeps the entity itself.
 */
package com.brarilia.brarilia.route.mapper

import android.content.Context
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.route.model.RouteStopModel

class LocationToMyLocationMapper(
    private val context: Context
) : Mapper<LocationEntity, RouteStopModel.MyLocation> {

    /**
     * An entity whose id() is "7" gives the id "current_location_7".
     */
    override fun mapFrom(obj: LocationEntity): RouteStopModel.MyLocation =
        RouteStopModel.MyLocation("current_location_${obj.id()}",
            context.getString(R.string.title_current_location), obj)

}
