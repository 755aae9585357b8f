/*
 * Turns a JSON response body into a list of bank-account payment methods. mapResponse first checks
 * that "data" is an array, then stamps every element with a direct-debit "source" and hands the
 * edited array to a Gson built for this call. That Gson maps snake_case keys onto fields and
 * reuses the source, verification-status and account-type deserializers from
 * JsonResponseToBankAccount. The stamping must come before parsing, because the parser sees only
 * the edited array.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountTypeEntity
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountVerificationStatusEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentSource
import retrofit2.Response

object JsonResponseToBankAccountList :
    DefaultApiResponseMapper<List<PaymentMethodEntity>>() {

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<PaymentMethodEntity>> {
        // A missing or non-array "data" yields a ServerError carrying the response code, not an
        // exception.
        return if (body.has("data") && body.get("data").isJsonArray) {
            // An empty array passes every step and ends as Success with an empty list.
            val dataJsonArray = body.getAsJsonArray("data")

            // Every account in this response is a direct-debit source
            for (element in dataJsonArray) {
                // The objects are edited in place inside body, and addProperty replaces any
                // "source" the server sent; an element that is not a JSON object makes
                // asJsonObject throw, and that exception is not caught here.
                element.asJsonObject.addProperty("source", "direct_debit")
            }

            // With LOWER_CASE_WITH_UNDERSCORES, a field named accountType would be read from the
            // key "account_type". Sharing the three adapters means single-account and list parsing
            // decode those types the same way. This return leaves mapResponse directly from inside
            // the if branch.
            return Result.Success(
                GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .registerTypeAdapter(
                        PaymentSource::class.java,
                        JsonResponseToBankAccount.TypeDeserializer
                    )
                    .registerTypeAdapter(
                        BankAccountVerificationStatusEntity::class.java,
                        JsonResponseToBankAccount.BankAccountVerificationStatusDeserializer
                    )
                    .registerTypeAdapter(
                        BankAccountTypeEntity::class.java,
                        JsonResponseToBankAccount.BankAccountTypeDeserializer
                    )


                    .create()
                    .fromJson(
                        body.getAsJsonArray("data"),
                        object :
                            TypeToken<List<PaymentMethodEntity>>() {}.type
                    )
            )
        } else {
            // response.code() is the HTTP status, so this Failure still carries which status
            // produced the unusable body.
            Result.Failure(Error.ServerError(response.code(), "Bad response!"))
        }
    }

}
