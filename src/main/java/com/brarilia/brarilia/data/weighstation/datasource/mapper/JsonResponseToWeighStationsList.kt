/*
 * Maps an array of stations to WeighStationEntity items and also holds the WeighStationStatus
 * deserializer that every weigh station mapper registers. Statuses are matched by name, ignoring
 * case.
 */
package com.brarilia.brarilia.data.weighstation.datasource.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.ListResponseMapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import java.lang.reflect.Type
import java.util.Locale

object JsonResponseToWeighStationsList :
    ListResponseMapper<WeighStationEntity>() {

    // Blank or unknown status values deserialize to null instead of failing.
    object WeighStationJsonDeserializer : JsonDeserializer<WeighStationStatus> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): WeighStationStatus? {
            // The raw string is taken from the element; a value with no readable string maps to
            // null.
            return json?.asString?.let {
                if (it.isNotBlank()) {
                    try {
                        // Uppercasing with Locale.ROOT lets "closed" become "CLOSED" and match the
                        // constant whatever the device locale is.
                        WeighStationStatus.valueOf(it.uppercase(Locale.ROOT).uppercase(Locale.ROOT))
                    } catch (exception: Exception) {
                        // valueOf throws for names the enum does not declare, and that exception
                        // is turned into null here.
                        null
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * A new Gson is created per call with the same settings as the other mappers.
     */
    override fun mapData(data: JsonArray): Result<List<WeighStationEntity>> {
        val typedGson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .registerTypeAdapter(WeighStationStatus::class.java, WeighStationJsonDeserializer)
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        return Result.Success(
            typedGson.fromJson(
                data,
                object : TypeToken<List<WeighStationEntity>>() {}.type
            )
        )
    }
}
