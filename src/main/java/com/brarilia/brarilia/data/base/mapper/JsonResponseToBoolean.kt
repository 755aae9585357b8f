/*
 * Turns a Retrofit JSON response into a Result<Boolean>. Any successful status gives
 * Success(true), whatever the body holds. On a failure status the error body's "errors" object is
 * read into a validation map and a message list. If neither has content, the failure is a
 * non-specified ServerError; otherwise it is a RemoteError that carries both.
 */
package com.brarilia.brarilia.data.base.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

object JsonResponseToBoolean : Mapper<Response<JsonObject>, Result<Boolean>> {
    override fun mapFrom(obj: Response<JsonObject>): Result<Boolean> {
        return if (obj.isSuccessful) {
            Result.Success(true)
        } else {
            // errorBody's text can be read only once. A missing body, or text that is not a JSON
            // object, leaves json null.
            val json = try { Gson().fromJson(obj.errorBody()?.string(), JsonObject::class.java) } catch (ignore: Exception) { null }

            val errorsJSONObject = json
                ?.get("errors")
                ?.let { jsonElement ->
                    if (jsonElement.isJsonObject) jsonElement.asJsonObject
                    else null
                }

            var validations: HashMap<String, List<String>>? = null
            var messages: List<String>? = null

            errorsJSONObject?.let {
                try {
                    val validationsType = object : TypeToken<HashMap<String, List<String>>>() {}.type
                    // If "validations" or "messages" has the wrong JSON shape, asJsonObject or
                    // asJsonArray throws. The empty catch then leaves that variable null.
                    validations = Gson().fromJson(it["validations"]?.asJsonObject, validationsType)
                } catch (ignore: Exception) { }

                try {
                    val messagesType = object : TypeToken<List<String>>() {}.type
                    messages = Gson().fromJson(it["messages"]?.asJsonArray, messagesType)
                } catch (ignore: Exception) { }
            }

            // Example: a 422 with {"errors":{"messages":["Invalid"]}} gives RemoteError(422,
            // causes = null, messages = ["Invalid"]). On a failed response body() is null, so the
            // non-specified error gets an empty JsonObject.
            return if (validations.isNullOrEmpty() && messages.isNullOrEmpty()) {
                Result.Failure(Error.ServerError.createNonSpecifiedError(obj.code(), obj.body() ?: JsonObject()))
            } else {
                Result.Failure(
                    Error.RemoteError(
                        obj.code(),
                        causes = validations,
                        messages = messages
                    )
                )
            }
        }
    }
}
