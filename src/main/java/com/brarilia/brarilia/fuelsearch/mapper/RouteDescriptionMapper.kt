/*
 * Builds a one-line route description from the first and last stop names, or an empty string.
 */
package com.brarilia.brarilia.fuelsearch.mapper

import android.content.Context
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.route.model.RouteSettings

class RouteDescriptionMapper(private val applicationContext: Context) : Mapper<RouteSettings, String> {
    override fun mapFrom(obj: RouteSettings): String {
        val firstStop = obj.stops.firstOrNull()?.name
        // With a single stop, first and last are the same stop, so its name fills both
        // placeholders.
        val secondStop = obj.stops.lastOrNull()?.name

        if (
            firstStop.isNullOrBlank().not()
            && secondStop.isNullOrBlank().not()
        ) {
            return applicationContext.getString(R.string.route_description, firstStop, secondStop)
        }

        // Reached when there are no stops or either name is null or blank.
        return ""
    }
}
