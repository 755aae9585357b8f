package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonBooleanResponseMapper
import com.brarilia.brarilia.domain.base.Error.CancelledJobError
import com.brarilia.brarilia.domain.base.Error.DriverBlacklistedError
import com.brarilia.brarilia.domain.base.Error.PoorConnectionError
import com.brarilia.brarilia.domain.base.Error.RemoteError
import com.brarilia.brarilia.domain.base.Error.ServerError
import com.brarilia.brarilia.domain.base.Error.SessionExpiredError
import com.brarilia.brarilia.domain.base.Error.TwoFaError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutParams
import com.brarilia.brarilia.domain.payment.methods.usecase.FundsTransferParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Remote calls that move funds or attach a payment method. Each method turns every Throwable into
 * a Result.Failure, so callers always get a Result and never an exception.
 */
class DefaultPaymentMethodsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>
) : PaymentMethodsRemoteDataSource {

    /**
     * The whole body is one try expression. A failure in getService() or in the mapper is handled
     * the same way as a failed request.
     */
    override suspend fun addFundsFromAccount(params: FundsTransferParams): Result<Boolean> = try {
        val response = serviceProvider.getService().addFundsFromAccount(
            accountId = params.accountId,
            destinationAccountId = params.destinationAccountId,
            amount = params.amount
        )
        JsonBooleanResponseMapper.mapFrom(input = response)
    } catch (error: Throwable) {
        // Every failure is logged before mapping, including cancellations.
        error.printStackTrace()
        // Order matters here. SocketTimeoutException and UnknownHostException are IOExceptions, so
        // their branch must stay above the IOException branch or they would be sorted by their
        // cause instead. A firewall block keeps the HTTP status code from its response, while the
        // final fallback uses 0 because it has no response to read one from. Coroutine
        // cancellation is thrown as this java.util.concurrent CancellationException and is
        // returned as CancelledJobError rather than rethrown.
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                error = PoorConnectionError(cause = error)
            )
            is SessionExpiredException -> Result.Failure(
                error = SessionExpiredError(cause = error)
            )
            is FirewallException -> Result.Failure(
                ServerError(
                    code = error.response.code,
                    message = "Firewall rule block",
                    isPresentable = false,
                    cause = error,
                    info = error.info
                )
            )
            is IOException -> {
                // Domain errors such as TwoFaError and RemoteError arrive as the cause of an
                // IOException. They are rebuilt with only the fields passed here, so
                // DriverBlacklistedError carries nothing over and TwoFaError keeps only its
                // source. A null or unrecognised cause is reported as a poor connection.
                val remoteError: Throwable? = error.cause
                when (remoteError) {
                    is SessionExpiredException -> Result.Failure(
                        error = SessionExpiredError(cause = error)
                    )
                    is TwoFaError -> Result.Failure(
                        error = TwoFaError(source = remoteError.source)
                    )
                    is RemoteError -> Result.Failure(
                        error = RemoteError(messages = remoteError.messages)
                    )
                    is DriverBlacklistedError -> Result.Failure(error = DriverBlacklistedError())
                    else -> Result.Failure(
                        error = PoorConnectionError(cause = error)
                    )
                }
            }
            is CancellationException -> Result.Failure(
                error = CancelledJobError
            )
            else -> Result.Failure(
                error = ServerError(
                    code = 0,
                    message = "A network error has occurred",
                    isPresentable = false,
                    cause = error
                )
            )
        }
    }

    /**
     * The catch block repeats the mapping in addFundsFromAccount branch for branch, so a change to
     * one copy must be made in all three methods.
     */
    override suspend fun attachStripePaymentMethod(id: String): Result<Boolean> = try {
        val response = serviceProvider.getService()
            .attachStripePaymentMethod(id = id)
        JsonResponseToBoolean.mapFrom(obj = response)
    } catch (error: Throwable) {
        error.printStackTrace()
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                error = PoorConnectionError(cause = error)
            )
            is SessionExpiredException -> Result.Failure(
                error = SessionExpiredError(cause = error)
            )
            is FirewallException -> Result.Failure(
                ServerError(
                    code = error.response.code,
                    message = "Firewall rule block",
                    isPresentable = false,
                    cause = error,
                    info = error.info
                )
            )
            is IOException -> {
                val remoteError: Throwable? = error.cause
                when (remoteError) {
                    is SessionExpiredException -> Result.Failure(
                        error = SessionExpiredError(cause = error)
                    )
                    is TwoFaError -> Result.Failure(
                        error = TwoFaError(source = remoteError.source)
                    )
                    is RemoteError -> Result.Failure(
                        error = RemoteError(messages = remoteError.messages)
                    )
                    is DriverBlacklistedError -> Result.Failure(error = DriverBlacklistedError())
                    else -> Result.Failure(
                        error = PoorConnectionError(cause = error)
                    )
                }
            }
            is CancellationException -> Result.Failure(
                error = CancelledJobError
            )
            else -> Result.Failure(
                error = ServerError(
                    code = 0,
                    message = "A network error has occurred",
                    isPresentable = false,
                    cause = error
                )
            )
        }
    }

    /**
     * This sends the same fields as addFundsFromAccount plus transferType, and maps errors
     * identically.
     */
    override suspend fun cashOutAccount(params: CashOutParams): Result<Boolean> = try {
        val response = serviceProvider.getService().cashOutAccount(
            accountId = params.accountId,
            destinationAccountId = params.destinationAccountId,
            amount = params.amount,
            transferType = params.transferType
        )
        JsonBooleanResponseMapper.mapFrom(input = response)
    } catch (error: Throwable) {
        error.printStackTrace()
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                error = PoorConnectionError(cause = error)
            )
            is SessionExpiredException -> Result.Failure(
                error = SessionExpiredError(cause = error)
            )
            is FirewallException -> Result.Failure(
                ServerError(
                    code = error.response.code,
                    message = "Firewall rule block",
                    isPresentable = false,
                    cause = error,
                    info = error.info
                )
            )
            is IOException -> {
                val remoteError: Throwable? = error.cause
                when (remoteError) {
                    is SessionExpiredException -> Result.Failure(
                        error = SessionExpiredError(cause = error)
                    )
                    is TwoFaError -> Result.Failure(
                        error = TwoFaError(source = remoteError.source)
                    )
                    is RemoteError -> Result.Failure(
                        error = RemoteError(messages = remoteError.messages)
                    )
                    is DriverBlacklistedError -> Result.Failure(error = DriverBlacklistedError())
                    else -> Result.Failure(
                        error = PoorConnectionError(cause = error)
                    )
                }
            }
            is CancellationException -> Result.Failure(
                error = CancelledJobError
            )
            else -> Result.Failure(
                error = ServerError(
                    code = 0,
                    message = "A network error has occurred",
                    isPresentable = false,
                    cause = error
                )
            )
        }
    }
}
