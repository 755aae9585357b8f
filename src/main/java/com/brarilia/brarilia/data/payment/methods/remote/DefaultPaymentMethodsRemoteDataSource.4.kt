package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToSpendAccountInfo
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonBooleanResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.SpendAccountInfoEntity
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Every call returns a Result. Any Throwable from the service or a mapper becomes Result.Failure,
 * so callers never see an exception from here.
 */
class DefaultPaymentMethodsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>
) : PaymentMethodsRemoteDataSource {

    override suspend fun downloadStatement(statementId: Int): Result<ByteArray?> {
        return try {
            val response = serviceProvider.getService().downloadStatement(statementId)
            // A 2xx with no body yields Success(null). The whole body is read into memory as one
            // array.
            return if (response.isSuccessful) {
                Result.Success(response.body()?.bytes())
            } else {
                // Any non-2xx status becomes UnhandledError, with the response's string form in
                // the message.
                Result.Failure(Error.UnhandledError(Exception("Error downloading statement: $response")))
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Catching Throwable means cancellation is also caught and returned as
            // CancelledJobError, never rethrown. The timeout and unknown-host branch must stay
            // above the IOException branch, since both are IOException subtypes.
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                    Error.PoorConnectionError(ex)
                )
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    Error.ServerError(
                        code = ex.response.code,
                        message = "Firewall rule block",
                        cause = ex,
                        info = ex.info
                    )
                )
                is IOException -> {
                    // Interceptors can wrap a domain error as the cause of an IOException. Unwrap
                    // it here; any other IOException counts as a poor connection.
                    when (val cause = ex.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(ex))
                    }
                }
                is CancellationException -> Result.Failure(com.brarilia.brarilia.domain.base.Error.CancelledJobError)
                else -> Result.Failure(
                    Error.ServerError(
                        message = "A network error has occurred",
                        cause = ex
                    )
                )
            }
        }
    }

    override suspend fun enableAutoPay(accountId: String): Result<Boolean> {
        return try {
            // The mapper decides Success or Failure from the body. Anything it throws lands in the
            // catch below.
            JsonBooleanResponseMapper.mapFrom(serviceProvider.getService().enableAutoPay(accountId))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Same mapping as in downloadStatement. Keep the branch order in step with it.
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                    Error.PoorConnectionError(ex)
                )
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    Error.ServerError(
                        code = ex.response.code,
                        message = "Firewall rule block",
                        cause = ex,
                        info = ex.info
                    )
                )
                is IOException -> {
                    when (val cause = ex.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(ex))
                    }
                }
                is CancellationException -> Result.Failure(com.brarilia.brarilia.domain.base.Error.CancelledJobError)
                else -> Result.Failure(
                    Error.ServerError(
                        message = "A network error has occurred",
                        cause = ex
                    )
                )
            }
        }
    }

    override suspend fun getAccountRoutingInfo(carrierId: String): Result<SpendAccountInfoEntity> {
        return try {
            // A mapping error in the routing-info response is caught below and falls into the
            // generic ServerError branch, unless it is an IOException.
            JsonResponseToSpendAccountInfo().mapFrom(
                serviceProvider.getService().getAccountRoutingInfo(carrierId)
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Same mapping as in downloadStatement. Keep the branch order in step with it.
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                    Error.PoorConnectionError(ex)
                )
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    Error.ServerError(
                        code = ex.response.code,
                        message = "Firewall rule block",
                        cause = ex,
                        info = ex.info
                    )
                )
                is IOException -> {
                    when (val cause = ex.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(ex))
                    }
                }
                is CancellationException -> Result.Failure(com.brarilia.brarilia.domain.base.Error.CancelledJobError)
                else -> Result.Failure(
                    Error.ServerError(
                        message = "A network error has occurred",
                        cause = ex
                    )
                )
            }
        }
    }
}
