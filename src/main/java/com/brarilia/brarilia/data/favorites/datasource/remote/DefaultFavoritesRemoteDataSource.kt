/*
 * Performs the favorites network calls and turns them into Result values. Each of the three
 * operations asks the provider for the API service on every call and passes the Retrofit response
 * to a mapper that produces the Result. Each also catches any Throwable, so nothing escapes to the
 * caller. The shared toFailure turns the caught exception into a Failure holding a domain Error.
 */
package com.brarilia.brarilia.data.favorites.datasource.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToStringList
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultFavoritesRemoteDataSource(private val serviceProvider: RetrofitServiceProvider<FavoritesApi>) :
    FavoritesRemoteDataSource {
    /**
     * Errors thrown by the mapper are caught as well, so a body it cannot map also ends in
     * toFailure.
     */
    override suspend fun setFavorite(id: String): Result<Boolean> =
        try {
            val stop = JsonResponseToBoolean.mapFrom(serviceProvider.getService()
                .setFavorite(id))
            stop
        } catch (e: Throwable) {
            toFailure(e)
        }

    override suspend fun deleteFavorite(id: String): Result<Boolean> =
        try {
            val stop = JsonResponseToBoolean.mapFrom(serviceProvider.getService()
                .deleteFavorite(id))
            stop
        } catch (e: Throwable) {
            toFailure(e)
        }

    override suspend fun getFavoritesIds(): Result<List<String>> =
        try {
            val stop = JsonResponseToStringList.mapFrom(serviceProvider.getService()
                .getFavorites())
            stop
        } catch (e: Throwable) {
            toFailure(e)
        }

    // Maps any failure of a remote call to a domain error
    private fun <T> toFailure(e: Throwable): Result<T> {
        // Writes the trace to standard error before mapping, so handled failures still leave a
        // trace.
        e.printStackTrace()
        // The first matching branch wins. Timeouts and unknown hosts, both IOException subclasses,
        // are matched before the generic IOException branch. That branch then inspects the wrapped
        // cause and treats any other cause, or none, as a poor connection.
        val error: Error = when (e) {
            is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(e)
            is SessionExpiredException -> Error.SessionExpiredError(e)
            is FirewallException -> Error.ServerError(e.response.code, "Firewall rule block", cause = e, info = e.info)
            is IOException -> when (e.cause) {
                is SessionExpiredException -> Error.SessionExpiredError(e)
                is Error.TwoFaError -> Error.TwoFaError(
                    (e.cause as Error.TwoFaError).source
                )
                is Error.RemoteError -> Error.RemoteError(messages = (e.cause as Error.RemoteError).messages)
                is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                else -> Error.PoorConnectionError(e)
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(message = "A network error has occurred", cause = e)
        }
        return Result.Failure(error)
    }
}
