/*
 * Turns a response body into a SpendingReportEntity by reading its "data" object and binding it
 * with Gson, then wrapping the entity in a Result. Any exception thrown while extracting or
 * binding is caught and returned as a Failure holding an InternalError, so callers get a Result
 * rather than an exception.
 */
package com.brarilia.brarilia.data.spendingreport.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import retrofit2.Response

internal object JsonResponseToSpendingReport : DefaultApiResponseMapper<SpendingReportEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<SpendingReportEntity> = try {
        // A "data" member that holds something other than a JSON object throws here, and that
        // throw ends up in the catch below.
        val data: JsonObject = body.getAsJsonObject("data")
        // The naming policy binds snake_case JSON keys to camelCase properties, so a key like
        // first_name fills firstName.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val entity = gson.fromJson<SpendingReportEntity>(data, object : TypeToken<SpendingReportEntity>(){}.type)
        Result.Success(entity)
    } catch (e: Exception) {
        Result.Failure(
            Error.InternalError(
                message = "Bad mapping logic at: JsonResponseToSpendingReport",
                cause = e
            )
        )
    }
}
