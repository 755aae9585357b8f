/*
 * Builds a location string from the navigation stops.
 */
package com.brarilia.brarilia.data.turnbyturnnavigation.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationParams

object TurnByTurnNavigationParamsToLocationString : Mapper<TurnByTurnNavigationParams, String> {
    override fun mapFrom(params: TurnByTurnNavigationParams): String {
        // Each stop becomes "latitude,longitude" and the stops are joined with "|", so two stops
        // give "1.0,2.0|3.0,4.0"; a null stop gives "null,null".
        return params.stops.joinToString(separator = "|") { point ->
            "${point?.latitude},${point?.longitude}"
        }
    }
}
