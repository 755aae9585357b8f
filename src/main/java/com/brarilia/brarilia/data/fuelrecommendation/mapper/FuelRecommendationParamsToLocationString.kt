/*
 * Turns fuel recommendation params into a JSON object string that holds only the current
 * location's latitude and longitude, built by hand rather than through a serializer.
 */
package com.brarilia.brarilia.data.fuelrecommendation.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.fuelrecommendation.FuelRecommendationParams

object FuelRecommendationParamsToLocationString : Mapper<FuelRecommendationParams, String> {

    override fun mapFrom(params: FuelRecommendationParams): String {
        // Values are appended in their default string form, so latitude 1.5 and longitude 2.0 give
        // {"latitude": 1.5, "longitude": 2.0}.
        return StringBuilder().apply {
            append("{")
            append("\"latitude\": ")
                .append(params.currentLocation.latitude)
                .append(", ")
            append("\"longitude\": ")
                .append(params.currentLocation.longitude)
            append("}")
        }.toString()
    }

}
