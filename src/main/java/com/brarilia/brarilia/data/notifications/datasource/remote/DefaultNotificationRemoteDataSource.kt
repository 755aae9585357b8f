/*
 * Calls the notifications API through a Retrofit service provider, turns the JSON response into a
 * domain value with a mapper, and converts any thrown error into a Result.Failure so callers get
 * no exceptions. Both operations share the same catch ladder. Timeouts and unknown hosts become
 * poor-connection errors, and session and firewall exceptions get their own errors. An IOException
 * is unwrapped by its cause to recover domain errors carried inside it. Anything unmatched becomes
 * a generic server error.
 */
package com.brarilia.brarilia.data.notifications.datasource.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.notifications.datasource.NotificationsRemoteDataSource
import com.brarilia.brarilia.data.notifications.datasource.remote.mapper.JsonResponseToNotificationSummary
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultNotificationRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<NotificationsApi>
) : NotificationsRemoteDataSource {

    /**
     * The mapper receives the raw Retrofit Response, and anything thrown by the call or the mapper
     * lands in the catch below.
     */
    override suspend fun getSummary(): Result<NotificationSummaryEntity> = try {
        JsonResponseToNotificationSummary.mapFrom(
            serviceProvider.getService().getSummary()
        )
    } catch (t: Throwable) {
        // The stack trace is printed for every caught error before mapping, including
        // cancellations.
        t.printStackTrace()
        // Branches are tried in order. SocketTimeoutException and UnknownHostException are
        // IOException subclasses, so they must stay above the IOException branch to be matched on
        // their own type. Inside that branch, a RemoteError cause keeps only its messages and a
        // DriverBlacklistedError is rebuilt with no data. For example, an IOException wrapping a
        // TwoFaError yields Failure(TwoFaError(source)). A CancellationException is returned as
        // CancelledJobError rather than rethrown.
        when (t) {
            is SocketTimeoutException,
            is UnknownHostException -> Result.Failure(Error.PoorConnectionError(t))
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(t))
            is FirewallException -> Result.Failure(
                Error.ServerError(
                    t.response.code,
                    "Firewall rule block",
                    cause = t,
                    info = t.info
                )
            )
            is IOException -> when (val cause = t.cause) {
                is SessionExpiredException ->
                    Result.Failure(Error.SessionExpiredError(t))
                is Error.TwoFaError ->
                    Result.Failure(Error.TwoFaError(cause.source))
                is Error.RemoteError ->
                    Result.Failure(Error.RemoteError(messages = cause.messages))
                is Error.DriverBlacklistedError ->
                    Result.Failure(Error.DriverBlacklistedError())
                else ->
                    Result.Failure(Error.PoorConnectionError(t))
            }
            is CancellationException -> Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(
                Error.ServerError(
                    message = "A network error has occurred",
                    cause = t
                )
            )
        }
    }

    /**
     * Mirrors getSummary but maps the JSON to a Boolean; the catch ladder is a copy, so any change
     * to error mapping must be made in both methods.
     */
    override suspend fun markAllAsSeen(): Result<Boolean> = try {
        JsonResponseToBoolean.mapFrom(
            serviceProvider.getService().markAllSeen()
        )
    } catch (t: Throwable) {
        t.printStackTrace()
        when (t) {
            is SocketTimeoutException,
            is UnknownHostException -> Result.Failure(Error.PoorConnectionError(t))
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(t))
            is FirewallException -> Result.Failure(
                Error.ServerError(
                    t.response.code,
                    "Firewall rule block",
                    cause = t,
                    info = t.info
                )
            )
            is IOException -> when (val cause = t.cause) {
                is SessionExpiredException ->
                    Result.Failure(Error.SessionExpiredError(t))
                is Error.TwoFaError ->
                    Result.Failure(Error.TwoFaError(cause.source))
                is Error.RemoteError ->
                    Result.Failure(Error.RemoteError(messages = cause.messages))
                is Error.DriverBlacklistedError ->
                    Result.Failure(Error.DriverBlacklistedError())
                else ->
                    Result.Failure(Error.PoorConnectionError(t))
            }
            is CancellationException -> Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(
                Error.ServerError(
                    message = "A network error has occurred",
                    cause = t
                )
            )
        }
    }
}
