/*
 * Runs a request lambda and turns any thrown Throwable into a Result.Failure holding a domain
 * Error, so callers only ever receive Result values. Timeouts and unknown hosts become
 * poor-connection errors. Session expiry and firewall blocks get their own errors. An IOException
 * is classified by its cause, so an Error carried as that cause is rebuilt as a fresh Failure.
 * Anything unmatched becomes a generic ServerError.
 */
package com.brarilia.brarilia.data.networking

import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * A Result returned by request, whether Success or Failure, passes through unchanged; only
 * exceptions are mapped.
 */
fun <T : Any> performNetworkRequest(request: () -> Result<T>): Result<T> {
    return try {
        // Catching Throwable means cancellations and JVM errors also become Failure values instead
        // of propagating.
        request()
    } catch (ex: Throwable) {
        // Every caught throwable is printed before mapping, including cancellations.
        ex.printStackTrace()
        // SocketTimeoutException and UnknownHostException are IOException subclasses, so their
        // earlier branch maps them directly without inspecting a cause.
        when (ex) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                Error.PoorConnectionError(
                    ex
                )
            )
            is SessionExpiredException -> Result.Failure(
                Error.SessionExpiredError(
                    ex
                )
            )
            is FirewallException -> Result.Failure(
                Error.ServerError(
                    code = ex.response.code,
                    message = "Firewall rule block",
                    cause = ex,
                    info = ex.info
                )
            )
            is IOException -> when (val exceptionCause = ex.cause) {
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                is Error.TwoFaError -> Result.Failure(Error.TwoFaError(exceptionCause.source))
                is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = exceptionCause.messages))
                is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                else -> Result.Failure(Error.PoorConnectionError(ex))
            }
            is CancellationException -> Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(
                Error.ServerError(
                    message = "A network error has occurred",
                    cause = ex
                )
            )
        }
    }
}
