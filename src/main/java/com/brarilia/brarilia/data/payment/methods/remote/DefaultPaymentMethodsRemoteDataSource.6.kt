package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToCashActivity
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToExternalBankAccounts
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToPaymentMethods
import com.brarilia.brarilia.data.payment.methods.remote.mapper.MsaActivityResponse
import com.brarilia.brarilia.domain.base.Error.CancelledJobError
import com.brarilia.brarilia.domain.base.Error.DriverBlacklistedError
import com.brarilia.brarilia.domain.base.Error.PoorConnectionError
import com.brarilia.brarilia.domain.base.Error.RemoteError
import com.brarilia.brarilia.domain.base.Error.ServerError
import com.brarilia.brarilia.domain.base.Error.SessionExpiredError
import com.brarilia.brarilia.domain.base.Error.TwoFaError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Wraps PaymentMethodsApi calls so that a failed request comes back as Result.Failure with a
 * domain error instead of propagating.
 */
class DefaultPaymentMethodsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>
) : PaymentMethodsRemoteDataSource {

    /**
     * Requests only the "checkout" set of payment methods.
     */
    override suspend fun getCheckoutPaymentMethods(): Result<List<PaymentMethodEntity>> {
        // Throwable is caught here, so a failure in the mapper also becomes a Result.Failure,
        // usually the generic ServerError at the end.
        return try {
            JsonResponseToPaymentMethods
                .mapFrom(serviceProvider.getService().getAll("checkout"))
        } catch (t: Throwable) {
            t.printStackTrace()
            // Branch order matters because the first match wins. SocketTimeoutException and
            // UnknownHostException are IOException subclasses, so they must come before the
            // IOException branch to be reported as poor connection.
            when (t) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(t))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                is FirewallException -> Result.Failure(
                    ServerError(
                        code = t.response.code,
                        message = "Firewall rule block",
                        cause = t,
                        info = t.info
                    )
                )
                is IOException -> {
                    // An IOException that only wraps a session, 2FA, remote or blacklist error is
                    // reported as that error. Any other cause, including none, counts as poor
                    // connection.
                    when (val cause = t.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                        is TwoFaError -> Result.Failure(TwoFaError(cause.source))
                        is RemoteError -> Result.Failure(RemoteError(messages = cause.messages))
                        is DriverBlacklistedError -> Result.Failure(DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(t))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = t))
            }
        }
    }

    override suspend fun getExternalBankAccounts(): Result<List<ExternalBankAccountEntity>> {
        return try {
            JsonResponseToExternalBankAccounts
                .mapFrom(serviceProvider.getService().getExternalBankAccounts())
        } catch (t: Throwable) {
            t.printStackTrace()
            // Same error mapping and branch order as getCheckoutPaymentMethods.
            when (t) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(t))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                is FirewallException -> Result.Failure(
                    ServerError(
                        code = t.response.code,
                        message = "Firewall rule block",
                        cause = t,
                        info = t.info
                    )
                )
                is IOException -> {
                    when (val cause = t.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                        is TwoFaError -> Result.Failure(TwoFaError(cause.source))
                        is RemoteError -> Result.Failure(RemoteError(messages = cause.messages))
                        is DriverBlacklistedError -> Result.Failure(DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(t))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = t))
            }
        }
    }

    /**
     * The nullable arguments go to getMsaActivity as given, with no defaults applied here.
     */
    override suspend fun getMsaActivityById(
        carrierId: String?,
        fundingAccountCode: String?,
        page: Int?,
        pageSize: Int?
    ): Result<MsaActivityResponse> {
        return try {
            JsonResponseToCashActivity.mapFrom(
                serviceProvider.getService()
                    .getMsaActivity(
                        carrierId = carrierId,
                        fundingAccountCode = fundingAccountCode,
                        page = page,
                        perPage = pageSize
                    )
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            // Same error mapping and branch order as getCheckoutPaymentMethods.
            when (t) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(t))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                is FirewallException -> Result.Failure(
                    ServerError(
                        code = t.response.code,
                        message = "Firewall rule block",
                        cause = t,
                        info = t.info
                    )
                )
                is IOException -> {
                    when (val cause = t.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                        is TwoFaError -> Result.Failure(TwoFaError(cause.source))
                        is RemoteError -> Result.Failure(RemoteError(messages = cause.messages))
                        is DriverBlacklistedError -> Result.Failure(DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(t))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = t))
            }
        }
    }
}
