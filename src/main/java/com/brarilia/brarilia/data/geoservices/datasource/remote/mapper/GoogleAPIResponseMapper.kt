/*
 * Turns a Retrofit response with a JSON body into a Result by checking HTTP success and then the
 * body's "status" field before handing the body to a subclass's mapResponse. Responses that are
 * not 2xx, and bodies with any other status, become ServerError failures. Any exception a subclass
 * throws while mapping is caught and returned as an InternalError naming that subclass, so
 * subclasses may read fields without guarding every access.
 */
package com.brarilia.brarilia.data.geoservices.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

/**
 * Base class to orchestrate the parsing of a response's body
 */
abstract class GoogleAPIResponseMapper<T> : Mapper<Response<JsonObject>, Result<T>> {

    /**
     * The only two status values treated as usable bodies; any other status, or a missing one, is
     * an error.
     */
    object ResponseStatus {
        const val SUCCESS = "OK"
        const val NO_RESULTS = "ZERO_RESULTS"
    }

    override fun mapFrom(obj: Response<JsonObject>): Result<T> {
        return if (!obj.isSuccessful) {
            Result.Failure(Error.ServerError(obj.code()))
        } else {
            val body = obj.body()
            val status = body?.get("status")?.asString
            // A null body gives a null status and so falls to the error branch, which means body
            // is non-null whenever mapResponse is reached.
            if (status == ResponseStatus.SUCCESS || status == ResponseStatus.NO_RESULTS) {
                try {
                    mapResponse(body!!, obj)
                } catch (e: Exception) {
                    Result.Failure(
                        Error.InternalError(
                            cause = e,
                            message = "Bad mapping logic in ${this::class.java.simpleName}"
                        )
                    )
                }
            } else {
                if (body != null && body.has("error_message")) {
                    // A missing, null or blank error_message falls back to the generic
                    // unspecified-error message; the code passed along is 2xx here because
                    // isSuccessful was true.
                    body.getOrNull("error_message")?.asString?.takeIf { it.isNotBlank() }?.let {
                        Result.Failure(
                            Error.ServerError(
                                message = it,
                                code = obj.code()
                            )
                        )
                    } ?: Result.Failure(
                        Error.ServerError(
                            message = "Server returned an error but it was not specified",
                            code = obj.code()
                        )
                    )
                } else {
                    Result.Failure(Error.ServerError(obj.code()))
                }
            }
        }
    }

    /**
     * Called only for OK or ZERO_RESULTS bodies; it may throw, since mapFrom converts any
     * exception into an InternalError.
     */
    abstract fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<T>
}
