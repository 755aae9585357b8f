/*
 * Turns a Retrofit response into a Result holding a CreatePurchaseLockEntity or an Error. A
 * successful response goes to mapResponse. A failed one has its error body parsed and sorted into
 * a card-unlock error, a plain remote error or an unspecified server error. Each Gson instance is
 * built per call, and no state is kept between calls.
 */
package com.brarilia.brarilia.data.card.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CreatePurchaseLockEntity
import com.brarilia.brarilia.domain.card.entity.UnlockCardErrorEntity
import retrofit2.Response

/**
 * Mapper for our API response containing a [CreatePurchaseLockEntity]
 */
internal object JsonResponseToPurchaseLockVerification : Mapper<Response<JsonObject>, Result<CreatePurchaseLockEntity>> {
    override fun mapFrom(obj: Response<JsonObject>): Result<CreatePurchaseLockEntity> {
        val response = obj

        return if (response.isSuccessful)
            // A successful response with no body is mapped from an empty object, so the null case
            // still goes through mapResponse.
            mapResponse(response.body() ?: JsonObject(), response)
        else {
            val responseBody = try {
                // The error body is read as a string once. Any parse failure, including malformed
                // JSON, leaves responseBody null and falls to the unspecified-error branch.
                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)
            } catch (exception: Exception) { null }

            if (responseBody != null && responseBody.isJsonObject) {
                val errorObject = responseBody.asJsonObject
                val error = try {
                    GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(
                        errorObject,
                        object : TypeToken<UnlockCardErrorEntity>() {}.type
                    ) as UnlockCardErrorEntity
                } catch (exception: Exception) { null }

                // Only a parsed error object that carries an attempts value takes this branch.
                return if (error != null && errorObject.has("remaining_attempts")) {
                    // The remaining attempts value from the error body is passed on as
                    // maxAttempts.
                    Result.Failure(Error.CardUnlockError(
                        maxAttempts = error.remainingAttempts
                    ))
                } else {
                    Result.Failure(
                        Error.RemoteError(responseCode = response.code())
                    )
                }
            } else {
                // body() is null on an unsuccessful Retrofit response, so an empty object is
                // passed along with the status code.
                return Result.Failure(Error.ServerError.createNonSpecifiedError(response.code(), response.body() ?: JsonObject()))
            }
        }
    }

    /**
     * Deserializes the whole body, not a nested data object, with snake_case naming. Any exception
     * becomes a ServerError that carries the status code and this mapper's class name.
     */
    fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<CreatePurchaseLockEntity> {
        return try {
            val purchaseLockVerification = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(
                body,
                object : TypeToken<CreatePurchaseLockEntity>() {}.type
            ) as CreatePurchaseLockEntity

            Result.Success(purchaseLockVerification)
        } catch (exception: Exception) {
            Result.Failure(
                Error.ServerError(
                    code = response.code(),
                    message = "Bad mapping logic at: ${JsonResponseToPurchaseLockVerification::class.java.simpleName}"
                )
            )
        }
    }
}
