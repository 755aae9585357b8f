/*
 * Fetches, charges, syncs and requests reports for fuel-purchase transactions through the Retrofit
 * service that the provider returns on each call, and turns each JSON response into a domain
 * Result with a mapper. Every method wraps its call in try/catch, so failures come back as
 * Result.Failure and are not thrown. getAll, both getLatest methods and both report methods catch
 * Exception and report UnhandledError. getNeedSync, manualBrariliaCharge and sync catch Throwable
 * and pass it to networkFailure, which picks a more specific error. The class holds no state
 * besides the provider.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonResponseToFuelPurchase
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonResponseToFuelPurchases
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonResponseToLatestTruckStopInfo
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.params.ManualBrariliaChargeParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultTransactionsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<TransactionsApiService>
) : TransactionsRemoteDataSource {

    override suspend fun getAll(): Result<List<TransactionEntity>> {
        return try {
            // The mapper may already return a Failure for a bad body, and the when below passes
            // that Failure on unchanged.
            val result = serviceProvider.getService()
                .getTransactions()
                .let(JsonResponseToFuelPurchases()::mapFrom)
            when (result) {
                // newest transactions first; entries without a date sort last
                is Result.Success -> Result.Success(result.data.toMutableList().sortedByDescending { transaction ->
                    transaction.transactionDate?.let { date -> AppUtils.parseDateOrNull(date, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") }
                })
                is Result.Failure -> result
            }
        } catch (e: Exception) {
            // Errors from the call, the mapping or the sort all end here, coroutine cancellation
            // included, so it is reported as UnhandledError and not as the CancelledJobError that
            // networkFailure would give.
            Result.Failure(Error.UnhandledError(e))
        }
    }

    override suspend fun getLatestDate(): Result<LatestPurchaseInfoEntity> {
        try {
            return serviceProvider.getService()
                .getMostRecent()
                .let(JsonResponseToLatestTruckStopInfo::mapFrom)
        } catch (e: Exception) {
            return Result.Failure(Error.UnhandledError(e))
        }
    }

    /**
     * Works like getLatestDate, but the lookup is limited to the stop whose id is passed to
     * getMostRecent.
     */
    override suspend fun getLatestDateByStop(id: String): Result<LatestPurchaseInfoEntity> {
        try {
            return serviceProvider.getService()
                .getMostRecent(id)
                .let(JsonResponseToLatestTruckStopInfo::mapFrom)
        } catch (e: Exception) {
            return Result.Failure(Error.UnhandledError(e))
        }
    }

    override suspend fun getNeedSync(): Result<List<TransactionEntity>> {
        return try {
            serviceProvider.getService()
                .getNeedSync()
                .let(JsonResponseToFuelPurchases()::mapFrom)
        } catch (e: Throwable) {
            networkFailure(e)
        }
    }

    override suspend fun manualBrariliaCharge(params: ManualBrariliaChargeParams): Result<TransactionEntity> {
        return try {
            // The reservation id is converted with toInt inside the try. A non-numeric id throws
            // NumberFormatException, which networkFailure maps to the generic ServerError "A
            // network error has occurred".
            serviceProvider.getService()
                .manualBrariliaCharge(hashMapOf(
                    "reservation_id" to params.reservationId.toInt(),
                    "payment_token" to params.paymentToken,
                    "payment_source" to params.paymentSource.sourceName()
                ))
                .let(JsonResponseToFuelPurchase()::mapFrom)
        } catch (e: Throwable) {
            networkFailure(e)
        }
    }

    override suspend fun sync(ids: List<String>): Result<Boolean> {
        return try {
            serviceProvider.getService()
                .sync(JsonObject().apply {
                    val arr = JsonArray()
                    for (id in ids) {
                        arr.add(id)
                    }
                    add("ids", arr)
                })
                .let(JsonResponseToBoolean::mapFrom)
        } catch (e: Throwable) {
            networkFailure(e)
        }
    }

    override suspend fun generateFuelCodesReport(): Result<Boolean> {
        return try {
            serviceProvider.getService()
                .generateFuelCodesReport()
                .let(JsonResponseToBoolean::mapFrom)
        } catch (e: Exception) {
            Result.Failure(Error.UnhandledError(e))
        }
    }

    override suspend fun generateTransactionReceipt(id: String): Result<Boolean> {
        return try {
            serviceProvider.getService()
                .generateTransactionReceipt(id)
                .let(JsonResponseToBoolean::mapFrom)
        } catch (e: Exception) {
            Result.Failure(Error.UnhandledError(e))
        }
    }

    // Translates a failed network call into the matching domain error.
    private fun <T> networkFailure(e: Throwable): Result<T> {
        // The stack trace is printed before mapping, so every failure routed here leaves a trace
        // in the log whatever error it becomes.
        e.printStackTrace()
        return when {
            // Timeout and unknown-host exceptions are IOExceptions, so they are matched here
            // before the IOException branch, which would otherwise look at their cause.
            e is SocketTimeoutException || e is UnknownHostException -> Result.Failure(Error.PoorConnectionError(e))
            e is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
            e is FirewallException -> Result.Failure(
                Error.ServerError(e.response.code, "Firewall rule block", cause = e, info = e.info)
            )
            // Unwraps the cause that the networking layer attached. An IOException caused by a
            // RemoteError gives a new RemoteError with the same messages. A TwoFaError keeps its
            // source. Any other cause, or none at all, falls back to PoorConnectionError.
            e is IOException -> when (val cause = e.cause) {
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
                is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                else -> Result.Failure(Error.PoorConnectionError(e))
            }
            // Cancellation becomes the CancelledJobError object rather than being rethrown, so
            // callers must check for it to tell a cancelled job from a real failure.
            e is CancellationException -> Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
        }
    }
}
