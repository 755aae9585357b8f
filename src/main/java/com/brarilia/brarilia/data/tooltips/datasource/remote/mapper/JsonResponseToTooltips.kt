/*
 * Turns a tooltips response body into domain tooltips. The "data" array is deserialized with Gson.
 * A body without that key becomes a server error that carries the HTTP status code.
 */
package com.brarilia.brarilia.data.tooltips.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity
import retrofit2.Response

object JsonResponseToTooltips: DefaultApiResponseMapper<List<TooltipEntity>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<TooltipEntity>> {
        return body.let {
            if (it.has("data")) {
                val gson = GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                // The TypeToken keeps the element type that List erasure would otherwise lose.
                val listType = object : TypeToken<List<TooltipEntity>>() {}.type
                val tooltips = gson.fromJson<List<TooltipEntity>>(
                    body.getAsJsonArray("data"),
                    listType
                )
                Result.Success(tooltips)
            } else {
                Result.Failure(Error.ServerError(response.code()))
            }
        }
    }
}
