/*
 * Turns a Retrofit JSON response into a Result. Successful responses go to the subclass's
 * mapResponse, with a null body passed as an empty JsonObject. An exception thrown there becomes a
 * ServerError that names the mapper and the body. Failed responses map to SessionExpiredError for
 * 401; otherwise the shape of the error body's errors member chooses between RemoteError and a
 * non-specified ServerError.
 */
package com.brarilia.brarilia.data.networking.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

abstract class DefaultApiResponseMapper<T : Any> : Mapper<Response<JsonObject>, Result<T>> {
    override fun mapFrom(obj: Response<JsonObject>): Result<T> {
        return if (obj.isSuccessful) {
            try {
                mapResponse(obj.body() ?: JsonObject(), obj)
            } catch (e: Exception) {
                // The same text serves as the ServerError message and also names the mapper class
                // and serialized body, while the original exception is kept as its cause.
                val cause = "Cause: Bad mapping logic at ${this::class.java.simpleName}" +
                    "\nResponse code: ${obj.code()}" +
                    "\nException: ${e.message}" +
                    "\nBody: ${Gson().toJson(obj.body())}"
                Result.Failure(
                    Error.ServerError(obj.code(), cause, cause = e)
                )
            }
        } else {
            // The error body stream is consumed here; an unreadable or non-JSON body leaves errors
            // null, which ends in the else branch unless the code is 401.
            val errors = try {
                Gson().fromJson(
                    obj.errorBody()?.string(),
                    JsonObject::class.java
                )?.get("errors")
            } catch (e: Exception) {
                null
            }

            when {
                // 401 is checked first, so its errors, if any, are ignored.
                obj.code() == 401 -> Result.Failure(Error.SessionExpiredError())
                errors != null && errors.isJsonObject -> {
                    @Suppress("UNCHECKED_CAST")
                    val validations = try {
                        val type = object : TypeToken<HashMap<String, List<String>>>() {}.type
                        Gson().fromJson(
                            errors.asJsonObject["validations"]?.asJsonObject,
                            type
                        ) as HashMap<String, List<String>>
                    } catch (e: Exception) {
                        null
                    }

                    @Suppress("UNCHECKED_CAST")
                    val messages = try {
                        val type = object : TypeToken<List<String>>() {}.type
                        Gson().fromJson(
                            errors.asJsonObject["messages"]?.asJsonArray,
                            type
                        ) as List<String>
                    } catch (e: Exception) {
                        null
                    }

                    // If both fields are null or empty, the result is a non-specified ServerError,
                    // and one non-empty field is enough for RemoteError. Retrofit's body() is null
                    // for failed responses, so an empty JsonObject is passed.
                    if (validations.isNullOrEmpty() && messages.isNullOrEmpty()) {
                        Result.Failure(
                            Error.ServerError.createNonSpecifiedError(obj.code(), obj.body() ?: JsonObject())
                        )
                    } else {
                        Result.Failure(
                            Error.RemoteError(
                                responseCode = obj.code(),
                                causes = validations,
                                messages = messages
                            )
                        )
                    }
                }

                errors != null && errors.isJsonArray -> {
                    // An element with no readable message contributes an empty string, e.g.
                    // [{"message":"x"},{}] gives ["x", ""].
                    val messages = errors.asJsonArray.map {
                        try {
                            it.asJsonObject["message"].asString
                        } catch (e: Exception) {
                            ""
                        }
                    }

                    Result.Failure(
                        Error.RemoteError(
                            responseCode = obj.code(),
                            messages = messages
                        )
                    )
                }

                else -> {
                    Result.Failure(
                        Error.ServerError.createNonSpecifiedError(obj.code(), obj.body() ?: JsonObject())
                    )
                }
            }
        }
    }

    /**
     * Called only for successful responses; it may throw, since mapFrom turns exceptions into a
     * ServerError.
     */
    abstract fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<T>
}
