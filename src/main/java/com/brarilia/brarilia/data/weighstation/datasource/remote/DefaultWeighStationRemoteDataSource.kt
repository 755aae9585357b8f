/*
 * Wraps six weigh station REST calls (fetching one station, searching a map area, status history,
 * subscribing, unsubscribing and posting a status) so that callers get a Result instead of an
 * exception. Each method asks the RetrofitServiceProvider for the WeighStationsApi service, makes
 * one suspend call and hands the raw response to a matching JsonResponseTo… mapper, which builds
 * the Result. Any Throwable from the service lookup, the call or the mapper is caught in that
 * method, printed and turned into a Result.Failure with a domain Error. The same
 * exception-to-Error table is written out in all six methods, so a change to it has to be made in
 * each of them. The class holds no state besides the provider, and its methods can be called in
 * any order.
 */
package com.brarilia.brarilia.data.weighstation.datasource.remote

import com.facebook.appevents.cloudbridge.c
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.weighstation.datasource.WeighStationsRemoteDataSource
import com.brarilia.brarilia.data.weighstation.datasource.mapper.JsonResponseToWeighStation
import com.brarilia.brarilia.data.weighstation.datasource.mapper.JsonResponseToWeighStationStatus
import com.brarilia.brarilia.data.weighstation.datasource.mapper.JsonResponseToWeighStationUpdatesList
import com.brarilia.brarilia.data.weighstation.datasource.mapper.JsonResponseToWeighStationsList
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.domain.weighstations.repository.SearchBounds
import com.brarilia.brarilia.domain.weighstations.repository.UpdateParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Default implementation of [WeighStationsRemoteDataSource], that uses the REST api through Retrofit2 to connect to the
 * backend, each request results in a [Result] object, a [Result.Failure] in the case of an error.
 *
 * @param serviceProvider Retrofit2 service provider.
 *
 * @see [WeighStationsRemoteDataSource]
 */
class DefaultWeighStationRemoteDataSource(
        private val serviceProvider: RetrofitServiceProvider<WeighStationsApi>
) : WeighStationsRemoteDataSource {

    /**
     * @see [WeighStationsRemoteDataSource.get]
     */
    override suspend fun get(id: String): Result<WeighStationEntity> =
            try {
                // The service is fetched from the provider on every call, so any exception from
                // getService() is caught and mapped the same way as a failed request. The mapper,
                // not this method, decides whether the response becomes a success or a failure.
                JsonResponseToWeighStation.mapFrom(
                        serviceProvider.getService()
                                .get(id = id)
                )
            } catch (throwable: Throwable) {
                // The stack trace goes to standard error before mapping and has no effect on the
                // returned Result.
                throwable.printStackTrace()

                // The branches are tried from top to bottom and the first match wins.
                // SocketTimeoutException and UnknownHostException are IOException subclasses, so
                // they must come before the IOException branch. For example, an
                // UnknownHostException becomes PoorConnectionError directly, without its cause
                // being inspected. For any other IOException the cause decides the Error, and the
                // Error types tested here are therefore Throwables. A cause of Error.RemoteError
                // is rebuilt with the same messages, and a null or unknown cause becomes
                // PoorConnectionError. FirewallException becomes ServerError carrying the
                // response's HTTP code, a fixed message and its info.
                Result.Failure(when(throwable) {
                    is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                    is SessionExpiredException -> Error.SessionExpiredError(throwable)
                    is FirewallException -> Error.ServerError(throwable.response.code,
                            "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                    )
                    is IOException -> when (val cause = throwable.cause) {
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is Error.TwoFaError -> Error.TwoFaError(cause.source)
                        is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                        is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                        else -> Error.PoorConnectionError(throwable)
                    }
                    is CancellationException -> Error.CancelledJobError
                    else -> Error.ServerError(message = "A network error has occurred", cause = throwable)
                })
            }

    /**
     * @see [WeighStationsRemoteDataSource.searchInBounds]
     */
    override suspend fun searchInBounds(bounds: SearchBounds): Result<List<WeighStationEntity>> =
            try {
                // The API takes the box as four flat keys in bracket form, two for each corner.
                // For example, a northEast of (40.7, -73.9) becomes "north_east[latitude]" = 40.7
                // and "north_east[longitude]" = -73.9. The values are stored as Any, so the
                // coordinates are passed in whatever type SearchBounds holds.
                val params = hashMapOf<String, Any>(
                        "north_east[latitude]" to bounds.northEast.latitude,
                        "north_east[longitude]" to bounds.northEast.longitude,
                        "south_west[latitude]" to bounds.southWest.latitude,
                        "south_west[longitude]" to bounds.southWest.longitude
                )

                // The list mapper receives the whole search response. Whether an empty area gives
                // an empty list or a failure is up to JsonResponseToWeighStationsList.
                JsonResponseToWeighStationsList.mapFrom(
                        serviceProvider.getService()
                                .searchInBounds(params = params)
                )
            } catch (throwable: Throwable) {
                // The trace is printed only for diagnostics, as in get().
                throwable.printStackTrace()

                // This is the same error table as in get(), so any edit there must be copied here.
                Result.Failure(when(throwable) {
                    is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                    is SessionExpiredException -> Error.SessionExpiredError(throwable)
                    is FirewallException -> Error.ServerError(throwable.response.code,
                            "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                    )
                    is IOException -> when (val cause = throwable.cause) {
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is Error.TwoFaError -> Error.TwoFaError(cause.source)
                        is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                        is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                        else -> Error.PoorConnectionError(throwable)
                    }
                    is CancellationException -> Error.CancelledJobError
                    else -> Error.ServerError(message = "A network error has occurred", cause = throwable)
                })
            }

    /**
     * @see [WeighStationsRemoteDataSource.statusHistory]
     */
    override suspend fun statusHistory(id: String?): Result<List<WeighStationUpdateEntity>> =
            try {
                // The id is nullable and is passed on unchanged, because this method does no check
                // for null.
                JsonResponseToWeighStationUpdatesList.mapFrom(
                        serviceProvider.getService()
                                .statusUpdates(id)
                )
            } catch (throwable: Throwable) {
                // The trace is printed only for diagnostics, as in get().
                throwable.printStackTrace()

                // This is the same error table as in get(). A cancelled coroutine shows up here as
                // a CancellationException and returns CancelledJobError instead of being rethrown.
                Result.Failure(when(throwable) {
                    is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                    is SessionExpiredException -> Error.SessionExpiredError(throwable)
                    is FirewallException -> Error.ServerError(throwable.response.code,
                            "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                    )
                    is IOException -> when (val cause = throwable.cause) {
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is Error.TwoFaError -> Error.TwoFaError(cause.source)
                        is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                        is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                        else -> Error.PoorConnectionError(throwable)
                    }
                    is CancellationException -> Error.CancelledJobError
                    else -> Error.ServerError(message = "A network error has occurred", cause = throwable)
                })
            }

    /**
     * @see [WeighStationsRemoteDataSource.subscribe]
     */
    override suspend fun subscribe(id: String): Result<WeighStationEntity> =
            try {
                // Subscribing returns a station and reuses the single-station mapper from get(),
                // so the subscribe response is read the same way as a plain fetch.
                JsonResponseToWeighStation.mapFrom(
                        serviceProvider.getService()
                                .subscribe(id = id)
                )
            } catch (throwable: Throwable) {
                // The trace is printed only for diagnostics, as in get().
                throwable.printStackTrace()

                // This is the same error table as in get(), so an edit there must be copied here.
                Result.Failure(when(throwable) {
                    is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                    is SessionExpiredException -> Error.SessionExpiredError(throwable)
                    is FirewallException -> Error.ServerError(throwable.response.code,
                            "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                    )
                    is IOException -> when (val cause = throwable.cause) {
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is Error.TwoFaError -> Error.TwoFaError(cause.source)
                        is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                        is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                        else -> Error.PoorConnectionError(throwable)
                    }
                    is CancellationException -> Error.CancelledJobError
                    else -> Error.ServerError(message = "A network error has occurred", cause = throwable)
                })
            }

    /**
     * @see [WeighStationsRemoteDataSource.unsubscribe]
     */
    override suspend fun unsubscribe(id: String): Result<WeighStationEntity> =
            try {
                // Unsubscribing also reuses the single-station mapper, so get(), subscribe() and
                // unsubscribe() all depend on JsonResponseToWeighStation accepting their
                // responses.
                JsonResponseToWeighStation.mapFrom(
                        serviceProvider.getService()
                                .unsubscribe(id = id)
                )
            } catch (throwable: Throwable) {
                // The trace is printed only for diagnostics, as in get().
                throwable.printStackTrace()

                // This is the same error table as in get(), so an edit there must be copied here.
                Result.Failure(when(throwable) {
                    is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                    is SessionExpiredException -> Error.SessionExpiredError(throwable)
                    is FirewallException -> Error.ServerError(throwable.response.code,
                            "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                    )
                    is IOException -> when (val cause = throwable.cause) {
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is Error.TwoFaError -> Error.TwoFaError(cause.source)
                        is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                        is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                        else -> Error.PoorConnectionError(throwable)
                    }
                    is CancellationException -> Error.CancelledJobError
                    else -> Error.ServerError(message = "A network error has occurred", cause = throwable)
                })
            }

    /**
     * @see [WeighStationsRemoteDataSource.updateStatus]
     */
    override suspend fun updateStatus(params: UpdateParams): Result<WeighStationUpdateEntity> =
            try {
                // The body holds a single "status" entry, built by passing params.status and false
                // to c.D. The station id is not put in the body but is given to updateStatus as
                // its own argument.
                val requestBodyParams = hashMapOf<String, Any>("status" to c.D(params.status, false))

                // The status mapper turns the response into one WeighStationUpdateEntity, the same
                // entity type that statusHistory() returns as a list.
                JsonResponseToWeighStationStatus.mapFrom(
                        serviceProvider.getService()
                                .updateStatus(id = params.id, params = requestBodyParams)
                )
            } catch (throwable: Throwable) {
                // The trace is printed only for diagnostics, as in get().
                throwable.printStackTrace()

                // This is the same error table as in get(). A failure inside c.D while building
                // the body is also caught and ends up in the final ServerError branch unless it
                // matches an earlier type.
                Result.Failure(when(throwable) {
                    is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                    is SessionExpiredException -> Error.SessionExpiredError(throwable)
                    is FirewallException -> Error.ServerError(throwable.response.code,
                            "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                    )
                    is IOException -> when (val cause = throwable.cause) {
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is Error.TwoFaError -> Error.TwoFaError(cause.source)
                        is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                        is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                        else -> Error.PoorConnectionError(throwable)
                    }
                    is CancellationException -> Error.CancelledJobError
                    else -> Error.ServerError(message = "A network error has occurred", cause = throwable)
                })
            }
}
