/*
 * Fetches the referral tracker status through the Retrofit ReferralsApi service and returns it as
 * a Result instead of letting errors escape. The raw response goes to JsonObjectToReferralTracker,
 * which builds the success value. Anything thrown along the way is printed and then classified
 * into a domain Error. Network failures, expired sessions, firewall blocks and cancellation each
 * get their own error. Errors that arrive wrapped inside an IOException are unwrapped by their
 * cause.
 */
package com.brarilia.brarilia.data.referral.datasource.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.referral.datasource.remote.mapper.JsonObjectToReferralTracker
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultReferralRemoteDataSource(private val serviceProvider: RetrofitServiceProvider<ReferralsApi>) :
    ReferralRemoteDataSource {

    override suspend fun getTrackerStatus()
            : Result<ReferralTrackerEntity> {
        // The service is obtained on each call, and the mapper's Result is returned as is,
        // including any failure it reports.
        try {
            return serviceProvider.getService()
                .getTracker()
                .let { response -> JsonObjectToReferralTracker.mapFrom(response) }
        } catch (t: Throwable) {
            t.printStackTrace()
            // Branch order matters. SocketTimeoutException and UnknownHostException are
            // IOException subclasses, so they must be matched before the general IOException
            // branch or they would lose their own handling.
            return when (t) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(t))
                }
                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(t))
                }
                is FirewallException -> {
                    // The error keeps the HTTP code and the info carried by the FirewallException,
                    // so callers can tell a firewall block apart from other server errors.
                    Result.Failure(
                        Error.ServerError(
                            code = t.response.code,
                            message = "Firewall rule block",
                            cause = t,
                            info = t.info
                        )
                    )
                }
                is IOException -> {
                    // Domain errors raised inside the network stack reach this point wrapped in an
                    // IOException. They are rebuilt from the cause: TwoFaError keeps its source,
                    // RemoteError keeps only its messages, and DriverBlacklistedError is created
                    // fresh. Any other cause is treated as a poor connection.
                    when (t.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(Error.SessionExpiredError(t))
                        }
                        is Error.TwoFaError -> {
                            Result.Failure(Error.TwoFaError((t.cause as Error.TwoFaError).source))
                        }
                        is Error.RemoteError -> {
                            Result.Failure(Error.RemoteError(messages = (t.cause as Error.RemoteError).messages))
                        }
                        is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(Error.PoorConnectionError(t))
                        }
                    }
                }
                is CancellationException -> {
                    // Cancellation is returned as a CancelledJobError Result rather than rethrown.
                    Result.Failure(Error.CancelledJobError)
                }
                else -> {
                    // Every other throwable becomes a generic ServerError with no HTTP code,
                    // keeping the original as its cause.
                    Result.Failure(
                        Error.ServerError(
                            message = "A network error has occurred",
                            cause = t
                        )
                    )
                }
            }
        }
    }

}
