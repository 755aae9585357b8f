/*
 * Fetches, creates and cancels reservations through the Retrofit service held by a
 * RetrofitServiceProvider and returns domain Result values instead of throwing. Each method runs
 * its call inside runCatching, so a thrown error lands in getOrElse. There the same when ladder
 * turns transport, session, firewall and wrapped domain errors into Result.Failure variants. The
 * reservation mappers are built per call with the provider's current server host, and the service
 * is fetched from the provider on each call rather than cached.
 */
package com.brarilia.brarilia.data.reservations.datasource.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.reservations.datasource.remote.mapper.CreateReservationParamsToMapParams
import com.brarilia.brarilia.data.reservations.datasource.remote.mapper.JsonResponseToReservation
import com.brarilia.brarilia.data.reservations.datasource.remote.mapper.JsonResponseToReservations
import com.brarilia.brarilia.data.reservations.datasource.remote.mapper.ResponseToCancelResult
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.params.CancellationParams
import com.brarilia.brarilia.domain.reservations.repository.params.GetAllReservationsParams
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * serviceProvider supplies both the ReservationsApi instance and the server host, and every method
 * asks it afresh for each request.
 */
class DefaultReservationsRemoteDataSource(private val serviceProvider: RetrofitServiceProvider<ReservationsApi>) :
    ReservationsRemoteDataSource {

    /**
     * Passes id to the service's getDriver call and maps the response into one reservation with
     * JsonResponseToReservation.
     */
    override suspend fun get(id: String): Result<ReservationEntity> = runCatching {
        JsonResponseToReservation(serviceProvider.getServerHost())
                .mapFrom(serviceProvider.getService().getDriver(id))
    }.getOrElse {
        // Every caught throwable is printed before it is translated, including coroutine
        // cancellation.
        it.printStackTrace()

        // Branch order matters because when takes the first match. SocketTimeoutException and
        // UnknownHostException are both IOException subclasses, so they must come before the
        // IOException branch. A timeout therefore becomes PoorConnectionError directly and skips
        // the cause inspection below.
        when (it) {
            is SocketTimeoutException,
            is UnknownHostException,
            -> Result.Failure(Error.PoorConnectionError(cause = it))
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
            is FirewallException -> {
                // A firewall block keeps the HTTP code from the exception's response, the
                // exception itself and its info, under a fixed message.
                Result.Failure(
                    Error.ServerError(
                        code = it.response.code,
                        message = "Firewall rule block",
                        cause = it,
                        info = it.info,
                    )
                )
            }
            is IOException -> {
                // Some errors reach here wrapped as the cause of an IOException, and this inner
                // when unwraps them. An IOException whose cause is null or of any other type is
                // treated as a poor connection.
                when (it.cause) {
                    is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
                    is Error.TwoFaError -> {
                        // The explicit cast is needed because Throwable.cause is an open property,
                        // so the compiler will not smart-cast it after the is check.
                        val cause = it.cause as Error.TwoFaError
                        // Only source is carried over into a new TwoFaError. The wrapping
                        // IOException is not attached.
                        Result.Failure(Error.TwoFaError(source = cause.source))
                    }
                    is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = (it.cause as Error.RemoteError).messages))
                    is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                    else -> Result.Failure(Error.PoorConnectionError(cause = it))
                }
            }
            is CancellationException -> Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = it))
        }
    }


    /**
     * Picks the endpoint from whichever identifier in params is filled, then maps the response
     * into a list of reservations.
     */
    override suspend fun getAll(
            params: GetAllReservationsParams,
    ): Result<List<ReservationEntity>> = runCatching {
        // uid wins over authorization. With uid "abc" and a non-blank authorization, only
        // getGuest("abc") is called.
        when {
            !params.uid.isNullOrBlank() -> {
                // A non-blank uid selects the guest listing.
                JsonResponseToReservations(serviceProvider.getServerHost())
                        .mapFrom(serviceProvider.getService().getGuest(params.uid!!))
            }
            !params.authorization.isNullOrBlank() -> {
                // Without a uid, a non-blank authorization is sent to getDriver, the same call
                // that get uses with an id.
                JsonResponseToReservations(serviceProvider.getServerHost())
                        .mapFrom(serviceProvider.getService().getDriver(params.authorization!!))
            }
            else -> {
                // If both values are null or blank, no request is made. This failure is the
                // block's normal result, so it never passes through getOrElse.
                Result.Failure(
                        Error.InternalError(
                                message = "User information not defined!"
                        )
                )
            }
        }
    }.getOrElse {
        // The translation below matches get. Change all five copies together so callers see the
        // same errors from every method.
        it.printStackTrace()

        // Here UnknownHostException has no trailing comma, but the branch matches the same two
        // types as in get.
        when (it) {
            is SocketTimeoutException,
            is UnknownHostException -> Result.Failure(Error.PoorConnectionError(cause = it))
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
            is FirewallException -> {
                Result.Failure(
                    Error.ServerError(
                        code = it.response.code,
                        message = "Firewall rule block",
                        cause = it,
                        info = it.info,
                    )
                )
            }
            is IOException -> {
                // As in get, this unwraps known causes of an IOException and otherwise falls back
                // to PoorConnectionError.
                when (it.cause) {
                    is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
                    is Error.TwoFaError -> {
                        val cause = it.cause as Error.TwoFaError
                        Result.Failure(Error.TwoFaError(source = cause.source))
                    }
                    is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = (it.cause as Error.RemoteError).messages))
                    is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                    else -> Result.Failure(Error.PoorConnectionError(cause = it))
                }
            }
            is CancellationException -> Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = it))
        }
    }

    /**
     * Lists reservations from the getAllBrariliaPay endpoint. It takes no parameters and maps
     * failures the same way as get.
     */
    override suspend fun getAllBrariliaPay(): Result<List<ReservationEntity>> = runCatching {
        // The mapper receives the server host just as in getAll, so both list methods map
        // reservations the same way.
        JsonResponseToReservations(serviceProvider.getServerHost())
                .mapFrom(serviceProvider.getService().getAllBrariliaPay())
    }.getOrElse {
        // Failures are printed and then translated exactly as in get.
        it.printStackTrace()

        when (it) {
            is SocketTimeoutException,
            is UnknownHostException -> Result.Failure(Error.PoorConnectionError(cause = it))
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
            is FirewallException -> {
                Result.Failure(
                    Error.ServerError(
                        code = it.response.code,
                        message = "Firewall rule block",
                        cause = it,
                        info = it.info,
                    )
                )
            }
            is IOException -> {
                // Unwraps wrapped session, two-factor, remote and blacklist errors from an
                // IOException.
                when (it.cause) {
                    is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
                    is Error.TwoFaError -> {
                        val cause = it.cause as Error.TwoFaError
                        Result.Failure(Error.TwoFaError(source = cause.source))
                    }
                    is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = (it.cause as Error.RemoteError).messages))
                    is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                    else -> Result.Failure(Error.PoorConnectionError(cause = it))
                }
            }
            is CancellationException -> Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = it))
        }
    }

    /**
     * Converts the creation params into a request map with CreateReservationParamsToMapParams,
     * sends them to createRegisteredUser and maps the reply into the created reservation.
     */
    override suspend fun register(params: CreateReservationParams): Result<ReservationEntity> =
            runCatching {
                JsonResponseToReservation(serviceProvider.getServerHost())
                        .mapFrom(
                                serviceProvider.getService().createRegisteredUser(
                                        CreateReservationParamsToMapParams.mapFrom(params)
                                )
                        )
            }.getOrElse {
                // A failed registration is printed and translated by the same rules as the other
                // calls.
                it.printStackTrace()

                when (it) {
                    is SocketTimeoutException,
                    is UnknownHostException,
                    -> Result.Failure(Error.PoorConnectionError(cause = it))
                    is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
                    is FirewallException -> {
                        // A registration blocked by the firewall keeps the response code and info,
                        // so callers can tell it apart from a generic server error.
                        Result.Failure(
                            Error.ServerError(
                                code = it.response.code,
                                message = "Firewall rule block",
                                cause = it,
                                info = it.info,
                            )
                        )
                    }
                    is IOException -> {
                        // Registration errors wrapped inside an IOException are unwrapped here.
                        when (it.cause) {
                            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
                            is Error.TwoFaError -> {
                                val cause = it.cause as Error.TwoFaError
                                Result.Failure(Error.TwoFaError(source = cause.source))
                            }
                            is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = (it.cause as Error.RemoteError).messages))
                            is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                            else -> Result.Failure(Error.PoorConnectionError(cause = it))
                        }
                    }
                    is CancellationException -> Result.Failure(Error.CancelledJobError)
                    else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = it))
                }
            }

    /**
     * The request body depends on the reason. A null or blank reason sends an empty map. For
     * reason "late" the body is {"reservation": {"cancellation_reason": "late"}}.
     * ResponseToCancelResult turns the reply into Result<Boolean>.
     */
    override suspend fun cancel(params: CancellationParams): Result<Boolean> = runCatching {
        ResponseToCancelResult.mapFrom(serviceProvider.getService().cancelRegisteredUser(
                id = params.id,
                params = if (params.reason.isNullOrBlank()) HashMap() else hashMapOf(
                        "reservation" to hashMapOf(
                                "cancellation_reason" to params.reason
                        )
                )
        ))
    }.getOrElse {
        // Cancellation failures are printed and translated like the rest.
        it.printStackTrace()

        when (it) {
            is SocketTimeoutException,
            is UnknownHostException,
            -> Result.Failure(Error.PoorConnectionError(cause = it))
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
            is FirewallException -> {
                // The firewall failure is built the same way as in the other four methods.
                Result.Failure(
                    Error.ServerError(
                        code = it.response.code,
                        message = "Firewall rule block",
                        cause = it,
                        info = it.info,
                    )
                )
            }
            is IOException -> {
                // Same cause unwrapping as in get. An IOException with an unknown cause reports a
                // poor connection even though the cancel request itself may have been rejected.
                when (it.cause) {
                    is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(cause = it))
                    is Error.TwoFaError -> {
                        // The explicit cast is again required, because it.cause cannot be
                        // smart-cast.
                        val cause = it.cause as Error.TwoFaError
                        Result.Failure(Error.TwoFaError(source = cause.source))
                    }
                    is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = (it.cause as Error.RemoteError).messages))
                    is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                    else -> Result.Failure(Error.PoorConnectionError(cause = it))
                }
            }
            is CancellationException -> Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = it))
        }
    }

}
