/*
 * Fetches fuel recommendations along a route. The domain params are copied into a
 * FuelRecommendationRequest, sent through the service from the provider, and the JSON reply is
 * mapped to a RouteRecommendation. Anything thrown in that path, mapping included, is caught and
 * turned into a Result.Failure whose Error type depends on the exception class, so the method
 * returns a Result instead of throwing.
 */
package com.brarilia.brarilia.data.fuelrecommendation

import com.brarilia.brarilia.data.fuelrecommendation.mapper.JsonResponseToRouteRecommendationEntity
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fuelrecommendation.FuelRecommendationParams
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.RouteRecommendation
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultFuelRecommendationRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<FuelRecommendationApi>,
) : FuelRecommendationRemoteDataSource {

    override suspend fun getFuelRecommendations(params: FuelRecommendationParams): Result<RouteRecommendation> {
        return try {
            val request = FuelRecommendationRequest(
                category = params.category,
                currentLocation = CurrentLocationRequest(
                    latitude = params.currentLocation.latitude,
                    longitude = params.currentLocation.longitude,
                ),
                polyline = params.polyline,
            )
            // A new mapper is created for each call.
            JsonResponseToRouteRecommendationEntity().mapFrom(
                serviceProvider.getService().getFuelRecommendations(request = request)
            )
        } catch (e: Throwable) {
            e.printStackTrace()

            // Branches are tested top to bottom. The two timeout and host exceptions are
            // IOException subclasses, so they must stay above the generic IOException branch to
            // map straight to PoorConnectionError.
            return when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(cause = e))
                }

                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(cause = e))
                }

                is FirewallException -> {
                    // Unlike the generic fallback, this failure keeps the HTTP code from the
                    // blocked response and the exception's info.
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info,
                        )
                    )
                }

                is IOException -> {
                    // A domain Error may travel as the cause of an IOException. It is unwrapped
                    // here so session, two-factor, remote-message and blacklist failures reach the
                    // caller as their own types. Any other cause counts as a poor connection.
                    when (val ioeCause = e.cause) {
                        is SessionExpiredException -> {
                            // The cause recorded is the outer IOException, not the inner one.
                            Result.Failure(Error.SessionExpiredError(cause = e))
                        }

                        is Error.TwoFaError -> {
                            // A fresh TwoFaError is built that copies only source. The same
                            // pattern copies messages for RemoteError.
                            Result.Failure(Error.TwoFaError(source = ioeCause.source))
                        }

                        is Error.RemoteError -> {
                            Result.Failure(Error.RemoteError(messages = ioeCause.messages))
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
                    // On the JVM, coroutine cancellation uses this exception type, so a cancelled
                    // call returns CancelledJobError instead of rethrowing.
                    Result.Failure(Error.CancelledJobError)
                }

                else -> {
                    // Every other throwable, such as an error from the mapper, becomes a
                    // ServerError with no HTTP code.
                    Result.Failure(
                        Error.ServerError(
                            message = "A network error has occurred",
                            cause = e,
                        )
                    )
                }
            }
        }
    }
}
