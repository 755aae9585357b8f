package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToBankAccount
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToPaymentMethodCompatibility
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodCompatibilityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Remote data source for payment methods. Calls the payment methods API and
 * maps its outcomes, including failures, to domain results.
 */
class DefaultPaymentMethodsRemoteDataSource(private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>) :
    PaymentMethodsRemoteDataSource {

    /**
     * Sends {"item": {"verification_status": <status>}} for the given item id. Every failure
     * becomes a Result.Failure and is never rethrown. That includes coroutine cancellation, which
     * runCatching catches and which becomes Error.CancelledJobError.
     */
    override suspend fun updateLinkedBankAccountItem(params: UpdateBankAccountItemParams): Result<PaymentMethodEntity> =
        runCatching {
            // The mapper already returns a Result, which onSuccess passes through unchanged.
            // Anything it throws goes through the same failure mapping as a network error.
            JsonResponseToBankAccount.mapFrom(
                serviceProvider.getService().updatePlaidItem(
                    params.id,
                    hashMapOf(
                        "item" to hashMapOf("verification_status" to params.verificationStatus)
                    )
                )
            )
        }.onFailure {
            // Logs every failure, including cancellation, before it is mapped.
            it.printStackTrace()
        }.fold(
            onSuccess = { it },
            onFailure = { throwable ->
                Result.Failure(
                    when (throwable) {
                        is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is FirewallException -> Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                        is IOException -> {
                            // Only IOExceptions other than SocketTimeoutException and
                            // UnknownHostException reach here, since those subclasses are matched
                            // earlier. A recognised domain error carried as the cause is surfaced;
                            // any other IOException counts as a poor connection.
                            when (val cause = throwable.cause) {
                                is SessionExpiredException -> Error.SessionExpiredError(throwable)
                                is Error.TwoFaError -> Error.TwoFaError(cause.source)
                                is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                                is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                                else -> Error.PoorConnectionError(throwable)
                            }
                        }
                        is CancellationException -> Error.CancelledJobError
                        else -> Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    }
                )
            }
        )

    /**
     * Uses the same failure mapping as updateLinkedBankAccountItem, so timeouts, session expiry,
     * firewall blocks and wrapped domain errors come back as the same Error types.
     */
    override suspend fun verifyPaymentMethodCompatibility(id: String): Result<PaymentMethodCompatibilityEntity> =
        runCatching {
            JsonResponseToPaymentMethodCompatibility.mapFrom(
                serviceProvider.getService().verifyPaymentMethodCompatibility(id)
            )
        }.onFailure {
            it.printStackTrace()
        }.fold(
            onSuccess = { response -> response },
            onFailure = { throwable ->
                Result.Failure(
                    when (throwable) {
                        is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is FirewallException -> Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                        is IOException -> {
                            // Same cause unwrapping as in updateLinkedBankAccountItem. Both copies
                            // must change together so the two calls report errors the same way.
                            when (val cause = throwable.cause) {
                                is SessionExpiredException -> Error.SessionExpiredError(throwable)
                                is Error.TwoFaError -> Error.TwoFaError(cause.source)
                                is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                                is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                                else -> Error.PoorConnectionError(throwable)
                            }
                        }
                        is CancellationException -> Error.CancelledJobError
                        else -> Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    }
                )
            }
        )

}
