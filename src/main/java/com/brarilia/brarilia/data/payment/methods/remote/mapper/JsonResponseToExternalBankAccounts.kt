/*
 * Parses a response's data array into a list of ExternalBankAccountEntity using snake_case field
 * naming, keeping every element in order. A response with no data array becomes a ServerError
 * holding the status code and the body.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.facebook.appevents.internal.d
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import retrofit2.Response

object JsonResponseToExternalBankAccounts:
    DefaultApiResponseMapper<List<ExternalBankAccountEntity>>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<ExternalBankAccountEntity>> {
        return if (body.containsJsonArray("data")) {
            val data = body.getAsJsonArray("data")
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            val type = object: TypeToken<List<ExternalBankAccountEntity>>() {}.type
            val dataList: List<ExternalBankAccountEntity> = gson.fromJson(data, type)
            // Unlike the carrier-account mapper, an empty array is a success with an empty list,
            // so callers must handle zero accounts.
            Result.Success(dataList)
        } else {
            Result.Failure(
                Error.ServerError(
                    response.code(),
                    "Bad response!: ${d.g0(body)}"
                )
            )
        }
    }

}
