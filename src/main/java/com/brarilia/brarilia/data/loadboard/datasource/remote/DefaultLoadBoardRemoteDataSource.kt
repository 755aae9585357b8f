/*
 * Fetches load-board data through a Retrofit service and turns both the JSON responses and any
 * thrown exceptions into domain Result values. Each public method converts its parameters with a
 * mapper, gets the service from the provider, calls one endpoint and passes the JSON to a response
 * mapper. All four methods run inside runSafeResult, so failures from the network call or the
 * mapping come back as Result.Failure instead of escaping.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote

import com.facebook.appevents.cloudbridge.c
import com.brarilia.brarilia.data.loadboard.datasource.remote.mapper.CreateBookingParamsToMap
import com.brarilia.brarilia.data.loadboard.datasource.remote.mapper.FindLoadsParamsToMap
import com.brarilia.brarilia.data.loadboard.datasource.remote.mapper.JsonResponseToBookingIntentEntity
import com.brarilia.brarilia.data.loadboard.datasource.remote.mapper.JsonResponseToLoadDetailsEntity
import com.brarilia.brarilia.data.loadboard.datasource.remote.mapper.JsonResponseToLoadList
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.repository.BookingIntentListType
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.FindLoadsParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultLoadBoardRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<LoadBoardApi>
) : LoadBoardRemoteDataSource {

    /**
     * The search filters are flattened into a map for the search endpoint, and the response is
     * parsed into a list of loads.
     */
    override suspend fun findLoads(params: FindLoadsParams): Result<List<LoadEntity>> {
        return runSafeResult {
            JsonResponseToLoadList().mapFrom(
                serviceProvider.getService().search(FindLoadsParamsToMap.mapFrom(params))
            )
        }
    }

    /**
     * The id goes to the endpoint unchanged, and the response is parsed into a single load.
     */
    override suspend fun getLoadDetails(id: Int): Result<LoadEntity> {
        return runSafeResult {
            JsonResponseToLoadDetailsEntity().mapFrom(
                serviceProvider.getService().getPostDetails(id)
            )
        }
    }

    override suspend fun createBookingIntent(params: CreateBookingParams): Result<BookingIntentEntity> {
        return runSafeResult {
            JsonResponseToBookingIntentEntity().mapFrom(
                serviceProvider.getService().createBookingIntent(CreateBookingParamsToMap.mapFrom(params))
            )
        }
    }

    /**
     * This reuses the list mapper from findLoads, so booking intents come back as LoadEntity
     * items.
     */
    override suspend fun getBookingIntents(listType: BookingIntentListType): Result<List<LoadEntity>> {
        return runSafeResult {
            JsonResponseToLoadList().mapFrom(
                serviceProvider.getService().getBookingIntents(c.D(listType, false))
            )
        }
    }

    // Runs the request and maps any thrown error to a domain failure.
    private inline fun <T> runSafeResult(block: () -> Result<T>): Result<T> {
        // The function is inline, so the suspending service calls inside block run directly in the
        // calling suspend function.
        return try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            when {
                // Both are IOException subclasses, and checking them before the general
                // IOException branch makes them PoorConnectionError whatever their cause.
                e is SocketTimeoutException || e is UnknownHostException ->
                    Result.Failure(Error.PoorConnectionError(e))
                e is SessionExpiredException ->
                    Result.Failure(Error.SessionExpiredError(e))
                // The HTTP code comes from the exception's response, and a fixed message replaces
                // the server text.
                e is FirewallException ->
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                // The wrapped cause decides the error: a session-expired cause keeps the outer
                // exception, and RemoteError keeps only its messages. Any other IOException counts
                // as a poor connection.
                e is IOException -> when (val cause = e.cause) {
                    is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                    is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                    is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                    is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                    else -> Result.Failure(Error.PoorConnectionError(e))
                }
                // A cancelled coroutine job is reported as a failure value, not rethrown.
                e is CancellationException ->
                    Result.Failure(Error.CancelledJobError)
                else ->
                    Result.Failure(
                        Error.ServerError(
                            message = "A network error has occurred",
                            cause = e
                        )
                    )
            }
        }
    }
}
