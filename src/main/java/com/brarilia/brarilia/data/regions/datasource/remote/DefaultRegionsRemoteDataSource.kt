/*
 * Fetches all regions through the HTTP API and hands the raw response to the JSON mapper, which
 * builds the Result itself. Thrown errors become typed failures: connection problems, expired
 * sessions and everything else each map to a distinct error kind, while coroutine cancellation is
 * rethrown.
 */
package com.brarilia.brarilia.data.regions.datasource.remote

import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.regions.datasource.remote.mapper.JsonResponseToRegions
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class DefaultRegionsRemoteDataSource(
    private val regionsAPI: RegionsAPI
) : RegionsRemoteDataSource {

    /**
     * Every throwable except cancellation becomes a Failure, including mapper errors, so callers
     * see no other exception from here.
     */
    override suspend fun getAll(): Result<List<RegionEntity>> = try {
        JsonResponseToRegions.mapFrom(regionsAPI.getAll())
    } catch (ex: Throwable) {
        // The first matching branch wins; SocketTimeoutException and UnknownHostException are both
        // IOException subclasses, so all three give the same PoorConnectionError.
        when (ex) {
            is SocketTimeoutException,
            is UnknownHostException,
            is IOException -> Result.Failure(Error.PoorConnectionError())
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError())
            is CancellationException -> throw ex
            else -> Result.Failure(
                Error.InternalError()
            )
        }
    }
}
