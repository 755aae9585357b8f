/*
 * Sends a location suggestion to the backend. The driver endpoint is used when a user token is
 * present, and otherwise the guest endpoint is used when a uid is present. Both bodies put
 * latitude and longitude under "suggestion", and the guest body adds uid, email and phone under
 * "guest". Responses become Boolean Results through JsonResponseToBoolean, and thrown errors map
 * to typed failures.
 */
package com.brarilia.brarilia.data.suggestions.datasource.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.suggestions.datasource.SuggestionsRemoteDataSource
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class DefaultSuggestionsRemoteDataSource(
    private val suggestionsAPI: SuggestionsAPI
) : SuggestionsRemoteDataSource {

    override suspend fun create(params: CreateSuggestionParams): Result<Boolean> =
        try {
            // The fields are copied into locals so smart casts after the null and blank checks
            // apply to stable values.
            val location: PointEntity? = params.location
            val userToken: String? = params.userToken
            val uid: String? = params.uid

            when {
                // A missing location fails before any request is made, even when a token or uid is
                // set.
                location == null ->
                    Result.Failure(Error.InternalError(message = "Location services are disabled"))
                // The token takes priority: when token and uid are both non-blank, only the driver
                // endpoint is called, and null or blank tokens skip this branch.
                !userToken.isNullOrBlank() -> {
                    val body = HashMap<String, Any>().apply {
                        put("suggestion", mapOf(
                            "latitude" to location.latitude,
                            "longitude" to location.longitude
                        ))
                    }
                    // The token goes into the Authorization header exactly as stored, with no
                    // prefix added here.
                    val response = suggestionsAPI.createForDriver(
                        authorization = userToken, params = body
                    )
                    JsonResponseToBoolean.mapFrom(response)
                }
                // Reached only when the token is null or blank, so guests are identified by uid
                // alone.
                !uid.isNullOrBlank() -> {
                    val body = HashMap<String, Any>().apply {
                        put("suggestion", mapOf(
                            "latitude" to location.latitude,
                            "longitude" to location.longitude
                        ))
                        // email and phone are sent without any check, next to the uid that was
                        // verified above.
                        put("guest", mapOf(
                            "uid" to params.uid,
                            "email" to params.email,
                            "phone" to params.phone
                        ))
                    }
                    val response = suggestionsAPI.createForGuest(
                        params = body
                    )
                    JsonResponseToBoolean.mapFrom(response)
                }
                else -> Result.Failure(Error.InternalError(
                    message = "User token and UID not defined"
                ))
            }
        } catch (error: Throwable) {
            // SocketTimeoutException and UnknownHostException are IOException subclasses, so all
            // three give PoorConnectionError. Cancellation is rethrown so it reaches the caller.
            // Any other throwable becomes a generic InternalError.
            when (error) {
                is CancellationException -> throw error
                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> Result.Failure(Error.PoorConnectionError())
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError())
                else -> Result.Failure(Error.InternalError(cause = error as? Exception))
            }
        }
}
