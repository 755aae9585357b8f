package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToBankAccount
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Error.CancelledJobError
import com.brarilia.brarilia.domain.base.Error.PoorConnectionError
import com.brarilia.brarilia.domain.base.Error.RemoteError
import com.brarilia.brarilia.domain.base.Error.ServerError
import com.brarilia.brarilia.domain.base.Error.SessionExpiredError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

// Remote data source for payment methods; network failures are mapped to domain errors.
class DefaultPaymentMethodsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>
) : PaymentMethodsRemoteDataSource {

    /**
     * Links a bank account and maps the response to a payment method; any Throwable is returned as
     * Result.Failure rather than thrown.
     */
    override suspend fun saveLinkedBankAccount(params: SaveLinkedBankAccountParams): Result<PaymentMethodEntity> {
        return try {
            JsonResponseToBankAccount.mapFrom(
                serviceProvider.getService().savePlaidItem(
                    HashMap<String, Any>().apply {
                        // Request body keys are snake_case, and all three values come straight
                        // from params.
                        put("public_token", params.publicToken)
                        put("account_id", params.accountId)
                        put("verification_status", params.verificationStatus)
                    }
                )
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Order matters: SocketTimeoutException and UnknownHostException are IOExceptions, so
            // they must be matched before the generic IOException branch. Because Throwable is
            // caught, coroutine cancellation also lands here and is returned as CancelledJobError
            // instead of propagating.
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(cause = ex))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    ServerError((ex as FirewallException).response.code,
                        "Firewall rule block",
                        cause = ex,
                        info = (ex as FirewallException).info)
                )
                is IOException -> {
                    // Domain errors carried as the cause of an IOException are unwrapped into
                    // their own failure. Any other IOException is reported as a poor connection.
                    when (ex.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError((ex.cause as Error.TwoFaError).source))
                        is Error.RemoteError -> Result.Failure(RemoteError(messages = (ex.cause as Error.RemoteError).messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(cause = ex))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = ex))
            }
        }
    }

    /**
     * Reactivates the linked item with this id. Failures are mapped exactly as in
     * saveLinkedBankAccount.
     */
    override suspend fun updateLinkedBankAccount(id: String): Result<PaymentMethodEntity> {
        return try {
            JsonResponseToBankAccount.mapFrom(serviceProvider.getService().updatePlaidItem(
                id,
                HashMap<String, Any>().apply {
                    // Sends the nested body {"item": {"active": true}}.
                    put("item",
                        HashMap<String, Boolean>().apply {
                            put("active", true)
                        },
                    )
                }
            ))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Keep this mapping in step with saveLinkedBankAccount. Specific IOException subtypes
            // must stay ahead of the IOException branch.
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(
                    cause = ex))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    ServerError((ex as FirewallException).response.code,
                        "Firewall rule block",
                        cause = ex,
                        info = (ex as FirewallException).info)
                )
                is IOException -> {
                    when (ex.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError((ex.cause as Error.TwoFaError).source))
                        is Error.RemoteError -> Result.Failure(RemoteError(messages = (ex.cause as Error.RemoteError).messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(cause = ex))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = ex))
            }
        }
    }

}
