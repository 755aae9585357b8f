/*
 * Reduces a response's data array to a single CarrierAccountEntity. The array is parsed as a list
 * with snake_case field naming, and only its first entry is kept. A missing data array gives a
 * ServerError that includes the body, and an empty array gives a "No carrier account" ServerError.
 * Both failures carry the HTTP status code.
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
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import retrofit2.Response

/**
 * Only the first carrier account in the data array is returned; an empty array is a failure, as
 * the repository's non-null answer needs.
 */
object JsonResponseToCarrierAccount:
    DefaultApiResponseMapper<CarrierAccountEntity>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<CarrierAccountEntity> {
        return if (body.containsJsonArray("data")) {
            val data = body.getAsJsonArray("data")
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            // The TypeToken keeps the List element type, so Gson builds CarrierAccountEntity
            // objects instead of maps.
            val type = object: TypeToken<List<CarrierAccountEntity>>() {}.type
            val dataList: List<CarrierAccountEntity> = gson.fromJson(data, type)
            // If data holds three accounts, the first is returned and the other two are dropped.
            dataList.firstOrNull()?.let { Result.Success(it) }
                ?: Result.Failure(Error.ServerError(response.code(), "No carrier account"))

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
