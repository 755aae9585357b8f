/*
 * Fetches dynamic truck stop data from a remote API, for one stop or for a list, by sending the
 * ids under one query key. Both fetch methods get the service from the provider, pass the raw
 * response through a JSON mapper that already returns a domain Result, and run inside runCatching.
 * Any exception thrown along the way is turned by onFailureReturnFailure into a typed domain
 * failure, so callers receive a Result instead of an exception.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote

import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsDynamicDataRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.mapper.JsonResponseToTruckStopDynamicData
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultTruckStopsDynamicDataRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<TruckStopsDynamicDataApi>
) : TruckStopsDynamicDataRemoteDataSource {

    /**
     * Reuses the list request by sending a one-element id list.
     */
    override suspend fun fetch(truckStopId: String): Result<TruckStopDynamicDataEntity> = runCatching {

        val result = JsonResponseToTruckStopDynamicData.mapFrom(
            serviceProvider.getService().searchPrices(
                hashMapOf(
                    TRUCK_STOP_IDS to listOf(truckStopId)
                )
            )
        )

        when(result){
            is Result.Success -> {
                // Extra entries beyond the first are ignored; a null or empty list becomes an
                // InternalError failure instead of a success.
                val dynamicData = result.dataOrNull?.firstOrNull() ?: return@runCatching Result.Failure(
                    Error.InternalError()
                )
                return@runCatching Result.Success(dynamicData)
            }
            is Result.Failure -> return@runCatching result
        }
    }.onFailureReturnFailure()

    /**
     * The id list is sent as given, even when empty, and the mapped result is returned without
     * checking that each requested id came back.
     */
    override suspend fun fetch(truckStopIds: List<String>): Result<List<TruckStopDynamicDataEntity>> = runCatching {

        val result = JsonResponseToTruckStopDynamicData.mapFrom(
            serviceProvider.getService().searchPrices(
                hashMapOf(
                    TRUCK_STOP_IDS to truckStopIds
                )
            )
        )

        return@runCatching result

    }.onFailureReturnFailure()
}

// Turns a thrown error of a network call into the matching domain failure.
private fun <T> kotlin.Result<Result<T>>.onFailureReturnFailure(): Result<T> = getOrElse { e ->
    e.printStackTrace()
    // SessionExpiredException and FirewallException are tested before the general IOException
    // branch, so they keep their own errors even if they extend it. An IOException is then sorted
    // by its cause; for example, a cause that is a RemoteError becomes a RemoteError with code 0
    // and that cause's messages, and an unknown cause counts as poor connection.
    when (e) {
        is SocketTimeoutException, is UnknownHostException -> Result.Failure(Error.PoorConnectionError(e))
        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
        is FirewallException -> Result.Failure(
            Error.ServerError(e.response.code, "Firewall rule block", false, e, e.info)
        )
        is IOException -> when (val cause = e.cause) {
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(e))
            is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
            is Error.RemoteError -> Result.Failure(Error.RemoteError(0, null, cause.messages))
            is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
            else -> Result.Failure(Error.PoorConnectionError(e))
        }
        is CancellationException -> Result.Failure(Error.CancelledJobError)
        else -> Result.Failure(
            Error.ServerError(0, "A network error has occurred", false, e, null)
        )
    }
}

/**
 * Query key under which both fetch methods send the id list.
 */
private const val TRUCK_STOP_IDS = "truck_stop_ids"
