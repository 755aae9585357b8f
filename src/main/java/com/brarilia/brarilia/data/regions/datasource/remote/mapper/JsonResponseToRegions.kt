/*
 * Turns the regions API response into region entities by reading its "data" array with Gson, using
 * snake_case keys and custom adapters for region types and nested truck stops. Any body without a
 * "data" array becomes a server error that carries the HTTP status code. A new Gson instance is
 * built on each call with both nested deserializers registered, and the truck stop one passes each
 * object to the truck stop mapper.
 */
package com.brarilia.brarilia.data.regions.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonObjectToTruckStop
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import java.lang.reflect.Type
import java.util.Locale
import retrofit2.Response

internal object JsonResponseToRegions : DefaultApiResponseMapper<List<RegionEntity>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<RegionEntity>> {

        // Both checks are needed: body["data"] is null when the key is absent, so isJsonArray is
        // read only after has() succeeds.
        if (body.has("data") && body["data"].isJsonArray) {
            val listType = object : TypeToken<List<RegionEntity>>() {}.type

            // With this naming policy, a property named fooBar is read from the JSON key foo_bar.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(RegionTypeEntity::class.java, RegionTypeSerializer)
                .registerTypeAdapter(TruckStopEntity::class.java, TruckStopDeserializer)
                .create()

            return Result.Success(
                gson.fromJson<List<RegionEntity>>(
                    body.getAsJsonArray("data"),
                    listType
                )
            )
        }

        return Result.Failure(
            Error.ServerError(
                code = response.code(),
                message = "Bad response"
            )
        )
    }

    object RegionTypeSerializer : JsonDeserializer<RegionTypeEntity> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): RegionTypeEntity? {
            // Null or blank strings yield null; otherwise the value is upper-cased before lookup,
            // so "abc" must match a constant ABC, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return json?.asString?.takeIf { it.isNotBlank() }?.let {
                RegionTypeEntity.valueOf(it.uppercase(Locale.US))
            }
        }
    }

    object TruckStopDeserializer : JsonDeserializer<TruckStopEntity> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): TruckStopEntity? {
            return if (json != null && json.isJsonObject) {
                JsonObjectToTruckStop().mapFrom(json.asJsonObject)
            } else {
                null
            }
        }
    }
}
