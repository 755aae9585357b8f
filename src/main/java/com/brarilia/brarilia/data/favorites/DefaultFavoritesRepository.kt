package com.brarilia.brarilia.data.favorites

import com.brarilia.brarilia.data.base.Cache
import com.brarilia.brarilia.data.favorites.datasource.remote.FavoritesRemoteDataSource
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.favorites.FavoritesRepository

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Default favorites repository implementation of the favorites repository interface using the provided
 * favorites remote data source to fetch, save, and delete the favorites from a remote location and
 * a provided cache for temporarily storing the retrieved favorites from a remote data source.
 *
 * @param cache the favorites local data source used as a cache for the favorites remote data source
 * @param remoteDataSource the favorites remote data source contract
 */
class DefaultFavoritesRepository(
    private val cache: Cache<String, String>,
    private val remoteDataSource: FavoritesRemoteDataSource
) : FavoritesRepository {

    override suspend fun getFavorites(
        source: DataSourceType
    ): Result<List<String>> {
        // A non-remote source reads the cache only, without any network call.
        return if (source !is DataSourceType.Remote) {
            Result.Success(cache.fetchAll())
        } else {
            val result = remoteDataSource.getFavoritesIds()
            if (result is Result.Success) {
                // A cache failure is swallowed, so the remote result is still returned even if the
                // cache was only partly refilled.
                runCatching {
                    // Clearing before refilling leaves the cache holding exactly the remote ids,
                    // each keyed by itself.
                    cache.clear()
                    result.data.forEach { cache.put(it, it) }
                }
            }
            result
        }
    }

    override suspend fun deleteFavorite(id: String): Result<Boolean> {
        return try {
            val result = remoteDataSource.deleteFavorite(id)
            if (result is Result.Success) {
                // The cache is changed only after the remote delete succeeds, and a cache error
                // never alters the returned result.
                runCatching { cache.remove(id) }
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            e.toFailureResult()
        }
    }

    override suspend fun deleteAllFavorites(): Result<Boolean> {
        // Clears only the local cache; no remote call is made, so remote favorites remain and
        // return on the next remote fetch.
        return Result.Success(cache.clear())
    }

    override suspend fun saveFavorite(id: String): Result<Boolean> {
        return try {
            val result = remoteDataSource.setFavorite(id)
            if (result is Result.Success) {
                // The cache is updated only after the remote save succeeds, and a cache error
                // never alters the returned result.
                runCatching { cache.put(id, id) }
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            e.toFailureResult()
        }
    }

    /**
     * Maps a failure of a remote call to the matching domain error.
     */
    private fun <T> Throwable.toFailureResult(): Result<T> = when (this) {
        is SocketTimeoutException, is UnknownHostException -> Result.Failure(Error.PoorConnectionError(this))
        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(this))
        is FirewallException -> Result.Failure(
            Error.ServerError(
                code = response.code,
                message = "Firewall rule block",
                cause = this,
                info = info
            )
        )
        is IOException -> when (val cause = this.cause) {
            is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(this))
            is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
            is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
            is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
            else -> Result.Failure(Error.PoorConnectionError(this))
        }
        is CancellationException -> Result.Failure(Error.CancelledJobError)
        else -> Result.Failure(
            Error.ServerError(message = "A network error has occurred", cause = this)
        )
    }
}
