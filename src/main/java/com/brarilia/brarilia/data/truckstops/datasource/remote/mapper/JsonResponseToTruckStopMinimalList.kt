/*
 * Maps a list response by reading the "data" array from the body and having Gson bind each element
 * to TruckStopMinimalEntity. An empty array gives an empty success list. A missing array, or a
 * body that fails the hasNoErrorMessage check, becomes a ServerError carrying the HTTP status
 * code.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.extension.isNotEmpty
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import retrofit2.Response

internal object JsonResponseToTruckStopMinimalList :
    DefaultApiResponseMapper<List<TruckStopMinimalEntity>>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<TruckStopMinimalEntity>> {
        // Gson yields null here when the body has no "data" member.
        val data = body.getAsJsonArray("data")

        // This check runs before the failure branch, so "data": [] counts as a success with no
        // items rather than as a bad response.
        if (data?.isEmpty == true) return Result.Success(emptyList())

        // Any one of these conditions leads to failure. For example, a body without "data" on a
        // 200 response gives ServerError(code = 200, message = "Bad response").
        if (data == null || data.isNotEmpty().not() || body.hasNoErrorMessage().not())
            return Result.Failure(
                Error.ServerError(
                    code = response.code(),
                    message = "Bad response"
                )
            )

        // The list is built element by element with the same snake_case key policy as the
        // single-item mapper.
        val entities =
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson<List<TruckStopMinimalEntity>>(
                    data,
                    object : TypeToken<List<TruckStopMinimalEntity>>() {}.type
                )

        return Result.Success(entities)
    }
}
