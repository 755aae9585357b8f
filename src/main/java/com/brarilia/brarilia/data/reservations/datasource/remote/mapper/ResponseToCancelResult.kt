/*
 * Converts the raw response of a cancel call into a Result<Boolean>. Any 2xx status is success.
 * Otherwise the error body is parsed for structured errors, and a generic server error is the
 * fallback.
 */
package com.brarilia.brarilia.data.reservations.datasource.remote.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

object ResponseToCancelResult : Mapper<Response<JsonObject>, Result<Boolean>> {
    override fun mapFrom(obj: Response<JsonObject>): Result<Boolean> {
        // The success body is never read, and the result is always true.
        return if (obj.isSuccessful) {
            Result.Success(data = true)
        } else {
            // errorBody().string() consumes the stream, so it is read only once here. Unparsable
            // or absent bodies become null.
            val body = try { Gson().fromJson(obj.errorBody()?.string(), JsonObject::class.java) } catch (ignore: Exception) { null }
            val error = body?.get("errors")
            // Only an "errors" value that is a JSON object is inspected. Anything else falls
            // through to the generic failure.
            if (error != null && error.isJsonObject) {
                val bodyErrors = error.asJsonObject

                // "validations" is expected to map field names to lists of messages. Any other
                // shape gives null.
                val validations = try {
                    val type = object : TypeToken<HashMap<String, List<String>>>() {}.type
                    Gson().fromJson(bodyErrors.get("validations")?.asJsonObject, type) as HashMap<String, List<String>>
                } catch (e: Exception) {
                    null
                }

                // "messages" is expected to be an array of strings, and a mismatch gives null.
                val messages = try {
                    val type = object : TypeToken<List<String>>() {}.type
                    Gson().fromJson(bodyErrors.get("messages")?.asJsonArray, type) as List<String>
                } catch (e: Exception) {
                    null
                }

                // One non-empty collection is enough. For example, a 422 with
                // {"errors":{"messages":["Too late"]}} gives a RemoteError(422, causes null,
                // messages ["Too late"]).
                if ((validations?.isNotEmpty() == true) || (messages?.isNotEmpty() == true)) {
                    Result.Failure(
                        error = Error.RemoteError(
                            responseCode = obj.code(),
                            causes = validations,
                            messages = messages
                        )
                    )
                } else {
                    // Both collections are empty or null, so the re-serialized body is embedded in
                    // the message for diagnosis.
                    Result.Failure(
                        error = Error.ServerError(
                            code = obj.code(),
                            message = "RC [${obj.code()}] - Body: RC [${Gson().toJson(body)}]"
                        )
                    )
                }
            } else {
                // A null body serializes as "null" in this message.
                Result.Failure(
                    error = Error.ServerError(
                        code = obj.code(),
                        message = "RC [${obj.code()}] - Body: RC [${Gson().toJson(body)}]"
                    )
                )
            }
        }
    }
}
