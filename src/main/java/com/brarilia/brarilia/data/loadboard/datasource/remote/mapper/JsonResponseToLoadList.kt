/*
 * Turns a load-list response into a List<LoadEntity> by reading the array under "data" with the
 * same Gson setup as the details mapper: snake_case keys and the same six deserializers. A body
 * without that array gives a ServerError instead of a parse attempt.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error.ServerError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.loadboard.entity.AllowedActions
import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus
import com.brarilia.brarilia.domain.loadboard.entity.Equipment
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.entity.StopType
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Coordinate
import retrofit2.Response

class JsonResponseToLoadList : DefaultApiResponseMapper<List<LoadEntity>>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<LoadEntity>> {
        // When containsJsonArray accepts "data", the array is parsed, and an empty array gives
        // Success with an empty list.
        return if (body.containsJsonArray("data")) {
            val jsonData = body.getAsJsonArray("data") // Get the data key inside response
            val gsonBuilder = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            mapOf(
                Coordinate::class.java to LatLngCoordinateDeserializer(),
                Equipment::class.java to EquipmentJsonDeserializer,
                AllowedActions::class.java to AllowableActionsJsonDeserializer,
                StopType::class.java to StopTypeJsonDeserializer,
                Nature::class.java to NatureJsonDeserializer,
                BookingStatus::class.java to BookingStatusJsonDeserializer
            ).forEach {
                gsonBuilder.registerTypeAdapter(it.key, it.value)
            }
            val gson = gsonBuilder.create()
            // LoadListTypeToken carries the element type, so each item is built as a LoadEntity
            // through the registered deserializers. There is no try here, unlike the details
            // mapper, so a parse error is thrown out of mapResponse.
            Success(gson.fromJson<List<LoadEntity>>(jsonData, LoadListTypeToken().type))
        } else {
            // The error carries the HTTP status code and the whole body as text.
            Failure(ServerError(code = response.code(), message = "Bad response!: $body"))
        }
    }

}
