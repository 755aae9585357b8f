/*
 * Fetches the amenity filter list from the remote service and turns every outcome into a Result. A
 * mapper bound to the provider's current host converts the HTTP response. Any throwable raised
 * while building the mapper, calling the service or mapping is logged and translated into a domain
 * Error, so callers get Result.Failure instead of an exception.
 */
package com.brarilia.brarilia.data.amenities.datasource.remote

import com.brarilia.brarilia.data.amenities.datasource.AmenitiesRemoteDataSource
import com.brarilia.brarilia.data.amenities.datasource.remote.mapper.JsonResponseToAmenityList
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultAmenitiesRemoteDataSource (private val serviceProvider: RetrofitServiceProvider<AmenitiesApi>):
    AmenitiesRemoteDataSource {

    override suspend fun getAvailableForFilter(): Result<List<AmenityEntity>> {
        try {
            // The mapper is built on each call, so icon URLs use whatever host the provider
            // reports at that moment.
            val responseMapper = JsonResponseToAmenityList(serviceProvider.getServerHost())
            val response = serviceProvider.getService().getForFilter()
            return responseMapper.mapFrom(response)
        }
        catch (throwable: Throwable) {
            throwable.printStackTrace()

            // Branches are tried top to bottom, so the timeout and unknown-host cases, both
            // IOException subclasses, must stay above the generic IOException branch; otherwise
            // they would be judged by their cause instead.
            val error = when(throwable) {
                is SocketTimeoutException,
                is UnknownHostException -> Error.PoorConnectionError(throwable)

                is SessionExpiredException -> Error.SessionExpiredError(throwable)

                is FirewallException -> Error.ServerError(
                    code = throwable.response.code,
                    message = "Firewall rule block",
                    cause = throwable,
                    info = throwable.info
                )

                // Errors raised inside interceptors arrive wrapped in an IOException
                is IOException -> {
                    // Here only the wrapped cause decides the error. A session-expired cause keeps
                    // the wrapper as its cause, and an unrecognised or null cause counts as a poor
                    // connection.
                    when (val cause = throwable.cause) {
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is Error.TwoFaError -> Error.TwoFaError(cause.source)
                        is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                        is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                        else -> Error.PoorConnectionError(throwable)
                    }
                }

                is CancellationException -> Error.CancelledJobError

                else -> Error.ServerError(message = "A network error has occurred", cause = throwable)
            }
            // Every branch, coroutine cancellation included, ends in a Failure; nothing caught is
            // rethrown.
            return Result.Failure(error)
        }
    }
}
