/*
 * Turns a load-details response into one LoadEntity by reading the object under "data" with a Gson
 * built on every call, using snake_case keys and six custom deserializers; any exception thrown
 * while reading becomes a Failure instead of escaping.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error.InternalError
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

class JsonResponseToLoadDetailsEntity : DefaultApiResponseMapper<LoadEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<LoadEntity> = try {
        val jsonData: JsonObject = body.getAsJsonObject("data") // Get the data key inside response
        // The naming policy reads a field named bookingStatus from the JSON key booking_status.
        val gsonBuilder = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        mapOf(
            Coordinate::class.java to LatLngCoordinateDeserializer(),
            Equipment::class.java to EquipmentJsonDeserializer,
            AllowedActions::class.java to AllowableActionsJsonDeserializer,
            StopType::class.java to StopTypeJsonDeserializer,
            Nature::class.java to NatureJsonDeserializer,
            BookingStatus::class.java to BookingStatusJsonDeserializer
        ).forEach {
            // Each deserializer is bound to its exact class, so Gson calls it for every field of
            // that type anywhere in the load tree.
            gsonBuilder.registerTypeAdapter(it.key, it.value)
        }
        val gson = gsonBuilder.create()
        Success(gson.fromJson<LoadEntity>(jsonData, LoadDetailsEntityTypeToken().type))
    } catch (e: Exception) {
        Failure(InternalError(message = "Bad mapping logic at: JsonResponseToLoadDetailsEntity", cause = e))
    }

}
