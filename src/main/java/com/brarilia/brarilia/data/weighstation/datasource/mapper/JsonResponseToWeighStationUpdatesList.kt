/*
 * Deserializes a JSON array of status updates into WeighStationUpdateEntity items. It uses the
 * same date format, snake_case naming and status deserializer as the single-update mapper, so one
 * update parses the same way whether it arrives alone or in a list.
 */
package com.brarilia.brarilia.data.weighstation.datasource.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.ListResponseMapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity

object JsonResponseToWeighStationUpdatesList : ListResponseMapper<WeighStationUpdateEntity>() {

    override fun mapData(data: JsonArray): Result<List<WeighStationUpdateEntity>> {
        val typedGson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .registerTypeAdapter(
                WeighStationStatus::class.java,
                JsonResponseToWeighStationsList.WeighStationJsonDeserializer
            )
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        // The result is always a Success, and an empty array gives an empty list. A malformed
        // element makes Gson's fromJson throw instead of producing a Failure.
        return Result.Success(
            typedGson.fromJson(
                data,
                object : TypeToken<List<WeighStationUpdateEntity>>() {}.type
            )
        )
    }
}
