/*
 * Extracts redemption options from a response whose data array holds objects, using only the first
 * one that has a values key. That values array is parsed with Gson's default naming, so its JSON
 * keys must match RedemptionOption's field names exactly. If no element has values, the result is
 * a Failure that embeds the full body. Structural errors are caught and returned as a Failure as
 * well.
 */
package com.brarilia.brarilia.data.rewards.datasource.remote.mapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error.InternalError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import retrofit2.Response

object JsonResponseToRedemptionOptionsProgram: DefaultApiResponseMapper<List<RedemptionOption>>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<RedemptionOption>> {
        return try {
            val gson = GsonBuilder().create()
            val type = object: TypeToken<List<RedemptionOption>>(){}.type
            // If data is missing or is not an array, the next line throws, and the catch turns
            // that into a Failure.
            val json = body.getAsJsonArray("data")
            // Elements are inspected lazily, stopping at the first one that holds "values"
            val redemptionOptionList =  json.asSequence().map { it.asJsonObject }.firstOrNull{ it.has("values") }
            if(redemptionOptionList != null) {
                val list = gson.fromJson<List<RedemptionOption>>(redemptionOptionList.getAsJsonArray("values"),type)
                Success(list)
            } else {
                // The whole body is serialized into the message, so the failure records what the
                // server actually sent.
                val exception = InternalError(message = "Invalid server response: ${Gson().toJson(body)}")
                Failure(exception)
            }

        } catch (e: Exception) {
            val exception = InternalError(message = "Bad mapping logic at: JsonResponseToRedemptionOptionsProgram", cause = e)
            Failure(exception)
        }
    }
}
