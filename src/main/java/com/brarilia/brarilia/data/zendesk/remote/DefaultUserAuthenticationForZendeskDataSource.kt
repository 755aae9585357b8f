/*
 * Fetches the Zendesk JWT through Retrofit and always returns a Result. The response goes through
 * the JSON mapper. Any Throwable is printed and then sorted by type into a domain Error, so
 * callers never see an exception from this method.
 */
package com.brarilia.brarilia.data.zendesk.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.zendesk.UserAuthenticationForZendeskApi
import com.brarilia.brarilia.data.zendesk.UserAuthenticationForZendeskDataSource
import com.brarilia.brarilia.data.zendesk.mapper.JsonResponseToUserAuthenticationForZendesk
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultUserAuthenticationForZendeskDataSource(private val serviceProvider: RetrofitServiceProvider<UserAuthenticationForZendeskApi>) : UserAuthenticationForZendeskDataSource {
    override suspend fun getJwt(email: String): Result<UserAuthenticationForZendeskEntity> {
        // Catching Throwable means coroutine cancellation also comes back as a value
        // (CancelledJobError) instead of propagating. Anything not recognised becomes a
        // ServerError with code 0.
        return try {
            val mapper = JsonResponseToUserAuthenticationForZendesk
            // The service is obtained inside the try, so a failure while getting it is mapped the
            // same way as a failed request.
            val api = serviceProvider.getService()
            mapper.mapFrom(api.getJwt(email))
        } catch (e: Throwable) {
            // Branch order matters here. SocketTimeoutException and UnknownHostException are
            // IOException subclasses, so they are matched first. Moving the IOException branch
            // above them would turn them into the cause-based handling below.
            e.printStackTrace()
            // Translate any failure of the call into a domain error
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(Error.PoorConnectionError(e))
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                is FirewallException -> Result.Failure(
                    Error.ServerError(e.response.code, "Firewall rule block", false, e, e.info)
                )
                is IOException -> {
                    // For other IOExceptions, the wrapped cause decides the outcome. A session,
                    // 2FA, remote or blacklist error is rebuilt as its domain counterpart. Any
                    // other cause, including none, counts as a poor connection.
                    val cause = e.cause
                    when (cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(e))
                    }
                }
                is CancellationException -> Result.Failure(Error.CancelledJobError)
                else -> Result.Failure(Error.ServerError(0, "A network error has occurred", false, e))
            }
        }
    }
}
