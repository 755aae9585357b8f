/*
 * Maps a password-change response to a Result: a successful status yields Success(true), and a
 * failure tries to recover structured errors from the error body. The error body is parsed as a
 * JSON object, and its "errors" object is split into a validations map (key to list of messages)
 * and a messages list. A RemoteError is returned when either of these has entries. Any parse
 * failure quietly becomes null, so malformed, empty or unstructured error bodies fall through to a
 * non-specified ServerError built from the status code.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

class JsonResponseChangeUserPassword : Mapper<Response<JsonObject>, Result<Boolean>> {
    override fun mapFrom(obj: Response<JsonObject>): Result<Boolean> {
        return when {
            obj.isSuccessful -> {
                Result.Success(obj.isSuccessful)
            }
            else -> {
                val errorBody = obj.errorBody()

                // An OkHttp error body can be consumed only once; a parse exception yields null
                // here instead of propagating.
                val logErrs: JsonObject? = try { Gson().fromJson<JsonObject>(errorBody?.string(), JsonObject::class.java) } catch (e : Exception) { null }
                val mError = logErrs?.get("errors")
                return if(mError != null && mError.isJsonObject){
                    var validations: HashMap<String, List<String>>? = null
                    var messages: List<String>? = null
                    val errorJson = mError.asJsonObject

                    try {
                        val type = object : TypeToken<HashMap<String, List<String>>>() {}.type
                        validations = Gson().fromJson<HashMap<String, List<String>>>(errorJson.get("validations")?.asJsonObject, type)
                    } catch (e : Exception) {
                        validations = null
                    }

                    try {
                        val type = object : TypeToken<List<String>>() {}.type
                        messages = Gson().fromJson<List<String>>(errorJson.get("messages")?.asJsonArray, type)
                    } catch (e : Exception) {
                        messages = null
                    }

                    // Example: {"errors":{"validations":{},"messages":[]}} leaves both collections
                    // empty, so the result is the generic error below rather than a RemoteError.
                    if((validations != null && validations.isNotEmpty()) || (messages != null && messages.isNotEmpty())) Result.Failure(Error.RemoteError(obj.code(), validations, messages))
                    else Result.Failure(Error.ServerError.createNonSpecifiedError(obj.code(), obj.body() ?: JsonObject()))
                } else {
                    Result.Failure(Error.ServerError.createNonSpecifiedError(obj.code(), obj.body() ?: JsonObject()))
                }
            }
        }
    }
}
