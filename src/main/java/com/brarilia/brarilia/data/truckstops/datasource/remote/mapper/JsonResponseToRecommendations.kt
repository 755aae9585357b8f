/*
 * Builds a RecommendationsReportEntity from the "data" object of a response body. Every group is
 * mapped with the same origin point from. The single pilot and popular items each go to a fresh
 * JsonObjectToTruckStop(from), and the highlighted, bought_at and remaining arrays each go to a
 * fresh JsonArrayToTruckStops(from).
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.getAsJsonArrayOrEmpty
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import retrofit2.Response

class JsonResponseToRecommendations(private val from: PointEntity) :
    DefaultApiResponseMapper<RecommendationsReportEntity>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<RecommendationsReportEntity> {
        // A body without "data" becomes a ServerError that carries the HTTP code; no partial
        // report is built.
        return if (body.has("data")) {
            val data = body.getAsJsonObject("data")
            // pilot and popular are optional: when getOrNull yields nothing, the let block is
            // skipped and that field of the report stays null.
            val pilotItem = data.getOrNull("pilot")?.asJsonObject
            val popularItem = data.getOrNull("popular")?.asJsonObject

            // Each JSON key fills the field of its name: "highlighted", "bought_at" (boughtAt) and
            // the single "popular" object.
            val report = RecommendationsReportEntity(
                pilot = pilotItem?.let {
                    JsonObjectToTruckStop(from).mapFrom(it)
                },
                highlighted = JsonArrayToTruckStops(from).mapFrom(data.getAsJsonArrayOrEmpty("highlighted")),
                boughtAt = JsonArrayToTruckStops(from).mapFrom(data.getAsJsonArrayOrEmpty("bought_at")),
                popular = popularItem?.let {
                    JsonObjectToTruckStop(from).mapFrom(it)
                },
                remaining = JsonArrayToTruckStops(from).mapFrom(data.getAsJsonArrayOrEmpty("remaining"))
            )
            // This return leaves mapResponse directly with the success value, while the else
            // branch yields its value through the if expression.
            return Result.Success(report)
        } else {
            val error = Error.ServerError(response.code(), "Bad response")
            Result.Failure(error)
        }
    }
}
