/*
 * Reads the "data" object of a booking-intent response into a BookingIntentEntity, using
 * snake_case field matching and custom readers for Nature and BookingStatus. Any exception during
 * reading, such as "data" not being a JSON object, is caught. It comes back as an InternalError
 * that keeps the cause, so mapping failures arrive as a Result.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import retrofit2.Response

class JsonResponseToBookingIntentEntity :
    DefaultApiResponseMapper<BookingIntentEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<BookingIntentEntity> {
        return try {
            val data: JsonObject = body.getAsJsonObject("data")
            // The fold registers each type/reader pair on one builder, so supporting another enum
            // means adding a pair to this list.
            val gson: Gson =
                listOf(
                    Nature::class.java to NatureJsonDeserializer,
                    BookingStatus::class.java to BookingStatusJsonDeserializer
                ).fold(
                    GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                ) { gsonBuilder, pair ->
                    gsonBuilder.apply { gsonBuilder.registerTypeAdapter(pair.first, pair.second) }
                }.create()

            Result.Success<BookingIntentEntity>(gson.fromJson(
                data,
                object : TypeToken<BookingIntentEntity>() {}.type
            ))
        } catch (e: Exception) {
            // The message names this class so the failure can be traced to this mapper.
            Result.Failure(
                error = Error.InternalError(
                    message = "Bad mapping logic at: JsonResponseToBookingIntentEntity",
                    cause = e
                )
            )
        }
    }
}
