/*
 * Loads onboarding data from a Retrofit service: savings testimonials, and truck stop previews
 * inside a map rectangle. Each call gets the service from the provider and hands the raw response
 * to a mapper object, whose output is returned as the Result. If anything is thrown, the stack
 * trace is printed and the throwable is sorted into a domain Error inside Result.Failure. Both
 * methods use the same sorting order. The class keeps no state between calls beyond the injected
 * provider.
 */
package com.brarilia.brarilia.data.onboarding.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.onboarding.TruckStopPreviewApi
import com.brarilia.brarilia.data.onboarding.TruckStopsPreviewRemoteDataSource
import com.brarilia.brarilia.data.onboarding.mapper.JsonResponseToSavingsTestimonials
import com.brarilia.brarilia.data.onboarding.mapper.JsonResponseToTruckStopPreview
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.SavingsTestimonialsEntity
import com.brarilia.brarilia.domain.onboarding.entity.TruckStopPreviewEntity
import com.brarilia.brarilia.domain.onboarding.repository.SearchParams

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Remote data source whose only dependency is the provider that supplies the Retrofit API
 * instance.
 */
internal class DefaultTruckStopPreviewRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<TruckStopPreviewApi>,
) : TruckStopsPreviewRemoteDataSource {
    /**
     * Succeeds only when both the request and the mapping return without throwing; a throw from
     * the mapper is sorted the same way as a network failure.
     */
    override suspend fun getSavingsTestimonials(): Result<List<SavingsTestimonialsEntity>> {
        return try {
            val data = serviceProvider.getService().getSavingsTestimonials()
            JsonResponseToSavingsTestimonials.mapFrom(data)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Branch order matters. SocketTimeoutException and UnknownHostException are
            // IOException subclasses, so they must be matched before the IOException branch or
            // their cause would be inspected instead.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(e))
                }

                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(e))
                }

                is FirewallException -> {
                    // Keeps the HTTP status code from the exception's response and its info, so
                    // callers can tell a firewall block from other server errors.
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                }

                is IOException -> {
                    // For any other IOException, the cause is unwrapped and checked against domain
                    // errors carried inside it. A null or unrecognised cause falls through to
                    // PoorConnectionError.
                    when (val cause = e.cause) {
                        is SessionExpiredException -> {
                            // Here the outer IOException, not the SessionExpiredException cause,
                            // is passed as the cause.
                            Result.Failure(Error.SessionExpiredError(cause = e))
                        }

                        is Error.TwoFaError -> {
                            // The TwoFaError is rebuilt from its source alone, so only that field
                            // reaches the caller.
                            Result.Failure(Error.TwoFaError(source = cause.source))
                        }

                        is Error.RemoteError -> {
                            Result.Failure(Error.RemoteError(messages = cause.messages))
                        }

                        is Error.DriverBlacklistedError -> {
                            // A fresh DriverBlacklistedError with no arguments is returned, so
                            // nothing from the wrapped instance is carried over.
                            Result.Failure(Error.DriverBlacklistedError())
                        }

                        else -> {
                            Result.Failure(Error.PoorConnectionError(cause = e))
                        }
                    }
                }

                is CancellationException -> {
                    // Coroutine cancellation arrives as this type and is returned as the
                    // CancelledJobError object rather than propagated.
                    Result.Failure(Error.CancelledJobError)
                }

                else -> {
                    // Catch-all for any remaining throwable: a ServerError with a generic message
                    // and no status code.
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

    /**
     * Sends the rectangle as bracketed query keys. For example, northEast (10.0, 20.0) yields
     * "north_east[latitude]" = 10.0 and "north_east[longitude]" = 20.0. southWest fills the
     * matching "south_west[...]" keys, and the device id is sent alongside.
     */
    override suspend fun searchInBounds(params: SearchParams): Result<List<TruckStopPreviewEntity>> {
        return try {
            val data = serviceProvider.getService().getTruckStopsPreview(
                hashMapOf(
                    "north_east[latitude]" to params.northEast.latitude,
                    "north_east[longitude]" to params.northEast.longitude,

                    "south_west[latitude]" to params.southWest.latitude,
                    "south_west[longitude]" to params.southWest.longitude,
                    "amplitude_device_id" to params.amplitudeDeviceId
                )
            )

            // The mapper's Result is returned as is, so any failure it reports reaches the caller
            // unchanged.
            JsonResponseToTruckStopPreview.mapFrom(data)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Same classification as getSavingsTestimonials, branch for branch, so a change to one
            // should be mirrored in the other.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(e))
                }

                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(e))
                }

                is FirewallException -> {
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                }

                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(Error.SessionExpiredError(cause = e))
                        }

                        is Error.TwoFaError -> {
                            Result.Failure(Error.TwoFaError(source = cause.source))
                        }

                        is Error.RemoteError -> {
                            Result.Failure(Error.RemoteError(messages = cause.messages))
                        }

                        is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }

                        else -> {
                            Result.Failure(Error.PoorConnectionError(cause = e))
                        }
                    }
                }

                is CancellationException -> {
                    Result.Failure(Error.CancelledJobError)
                }

                else -> {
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
}
