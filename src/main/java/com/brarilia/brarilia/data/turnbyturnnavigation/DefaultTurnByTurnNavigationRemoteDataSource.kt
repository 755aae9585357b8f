/*
 * Fetches turn-by-turn directions from the remote navigation endpoint and returns every outcome as
 * a Result. The params are turned into a locations string and an optional avoid value. The raw
 * response from the service call is passed through JsonResponseToTurnByTurnEntity. Any throwable
 * raised along the way is caught and mapped to a typed Error failure instead of propagating out of
 * getDirections.
 */
package com.brarilia.brarilia.data.turnbyturnnavigation

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.turnbyturnnavigation.mapper.JsonResponseToTurnByTurnEntity
import com.brarilia.brarilia.data.turnbyturnnavigation.mapper.TurnByTurnNavigationParamsToLocationString
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.turnbyturnnavigation.TurnByTurnNavigationParams
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.TurnByTurnNavigationEntity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Sent as the avoid query value only when avoidTolls is true; otherwise avoid is null, and
 * Retrofit leaves a null query parameter off the request.
 */
private const val TOLLS = "tolls"

class DefaultTurnByTurnNavigationRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<TurnByTurnNavigationApi>
) : TurnByTurnNavigationRemoteDataSource {

    override suspend fun getDirections(params: TurnByTurnNavigationParams): Result<TurnByTurnNavigationEntity> {
        try {
            // Mapping, service lookup and the network call all sit inside the try, so a failure in
            // any of them goes through the same error translation below.
            val locationsString = TurnByTurnNavigationParamsToLocationString.mapFrom(params)
            val mapper = JsonResponseToTurnByTurnEntity()
            val avoidString = if (params.avoidTolls) TOLLS else null

            return mapper.mapFrom(
                serviceProvider.getService().getTurnByTurnDirections(
                    locations = locationsString,
                    avoid = avoidString
                )
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Branch order matters: SocketTimeoutException and UnknownHostException are
            // IOException subclasses, so they must be tested before the general IOException branch
            // or they would fall into its cause inspection.
            return when (throwable) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(throwable))
                }
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(throwable))
                is FirewallException ->
                    Result.Failure(
                        Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                    )
                is IOException -> {
                    // A wrapped IOException is sorted by its cause. Session, two-factor,
                    // remote-message and blacklist causes become their matching errors, and any
                    // other cause, including a null one, counts as a poor connection.
                    when (val cause = throwable.cause) {
                        is SessionExpiredException -> Result.Failure(
                            Error.SessionExpiredError(
                                throwable
                            )
                        )
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(
                            Error.RemoteError(
                                messages = cause.messages
                            )
                        )
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(throwable))
                    }
                }
                is CancellationException -> {
                    // Coroutine cancellation is thrown as this exception type, so a cancelled
                    // request comes back as CancelledJobError instead of being rethrown.
                    Result.Failure(Error.CancelledJobError)
                }
                else -> {
                    // Any remaining throwable becomes a ServerError built without a response code.
                    Result.Failure(
                        Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    )
                }
            }
        }
    }
}
