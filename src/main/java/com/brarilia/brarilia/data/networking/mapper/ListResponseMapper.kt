/*
 * Handles bodies whose data member is a JSON array. An empty array succeeds with an empty list. A
 * non-empty array whose body passes hasNoErrorMessage goes to mapData. A missing data member, or
 * one that fails that check, gives a Bad response ServerError.
 */
package com.brarilia.brarilia.data.networking.mapper

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.extension.isNotEmpty
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

abstract class ListResponseMapper<T : Any> : DefaultApiResponseMapper<List<T>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<T>> {
        // A data member that is not an array makes this call throw, which mapFrom turns into a
        // ServerError.
        val data: JsonArray? = body.getAsJsonArray("data")

        return when {
            data != null && data.isEmpty -> Result.Success(listOf())
            data != null && data.isNotEmpty() && body.hasNoErrorMessage() -> mapData(data)
            else -> Result.Failure(
                Error.ServerError(response.code(), "Bad response")
            )
        }
    }

    abstract fun mapData(data: JsonArray): Result<List<T>>
}
