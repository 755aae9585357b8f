/*
 * Maps a response's data object into a SpendAccountInfoEntity with Gson, after checking that the
 * object exists and that the body passes hasNoErrorMessage. Otherwise it returns a ServerError
 * with the response code.
 */
package com.brarilia.brarilia.data.card.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.common.extensions.json.NullStringToEmptyAdapterFactory
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.SpendAccountInfoEntity
import retrofit2.Response

/**
 * Mapper for responses that should produce a [SpendAccountInfoEntity]
 */
internal class JsonResponseToSpendAccountInfo : DefaultApiResponseMapper<SpendAccountInfoEntity>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<SpendAccountInfoEntity> {
        val dataObject = body.getAsJsonObject("data")

        return if (dataObject != null && body.hasNoErrorMessage()) {
            // A new Gson is built on each call with snake_case naming, so a field named fooBar is
            // read from key foo_bar, and NullStringToEmptyAdapterFactory is registered.
            // Deserialization errors are not caught here.
            val entity: SpendAccountInfoEntity = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
                .create()
                .fromJson(
                    dataObject,
                    object : TypeToken<SpendAccountInfoEntity>() {}.type
                )

            Result.Success(entity)
        } else {
            // A missing data object and a body that fails hasNoErrorMessage both end here with the
            // same message.
            Result.Failure(
                Error.ServerError(code = response.code(), message = "Bad response")
            )
        }
    }
}
