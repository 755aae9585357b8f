/*
 * Routes reservation reads and writes to one of three stores. General reservation lists go to the
 * local or remote data source. Brarilia Pay reservations go to the memory cache. A single
 * reservation id for the next session goes to the local source. Most methods pass the data
 * source's Result straight through. The cache-backed methods wrap cache results in Result.Success
 * themselves and report a missing entry as an InternalError. Remote Brarilia Pay results must be
 * stored with saveBrariliaPay or saveAllBrariliaPay before getByTruckStop, getFromMemory or a
 * Cache read can find them.
 */
package com.brarilia.brarilia.data.reservations

import com.brarilia.brarilia.data.base.MemoryCache
import com.brarilia.brarilia.data.reservations.datasource.local.ReservationsLocalDataSource
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsRemoteDataSource
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.repository.params.CancellationParams
import com.brarilia.brarilia.domain.reservations.repository.params.GetAllReservationsParams
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams

/**
 * The memory cache holds Brarilia Pay reservations keyed by reservation id. The local data source
 * and the remote data source are separate stores, and this class does not keep them in sync.
 */
class DefaultReservationsRepository(
    private val memoryCache: MemoryCache<String, ReservationEntity>,
    private val reservationsLocalDataSource: ReservationsLocalDataSource,
    private val reservationsRemoteDataSource: ReservationsRemoteDataSource
) : ReservationsRepository {

    override suspend fun getAll(params: GetAllReservationsParams): Result<List<ReservationEntity>> {
        // Only the Local strategy reads the local store. Every other DataSourceType, including
        // Cache, goes to the remote source with the given params.
        return if (params.loadStrategy is DataSourceType.Local) {
            reservationsLocalDataSource.getAll()
        } else {
            reservationsRemoteDataSource.getAll(params)
        }
    }

    override suspend fun getByTruckStop(truckStopId: String): Result<ReservationEntity?> {
        val reservationEntity =
            memoryCache.getValues().firstOrNull {
                // Picks the first cached reservation at this truck stop whose pay state is
                // READY_TO_REDEEM or REDEEMING, ignoring reservations there in any other state. If
                // several match, the cache's value order decides which is returned.
                it.truckStopId == truckStopId && (
                        (it.easyPayStatus == BrariliaPayState.READY_TO_REDEEM) ||
                                (it.easyPayStatus == BrariliaPayState.REDEEMING)
                        )
            }

        return if (reservationEntity != null) {
            Result.Success(reservationEntity)
        } else {
            // No match, including an empty cache, is a Failure rather than Success(null), even
            // though the return type allows null.
            Result.Failure(Error.InternalError(message = "Reservation not found"))
        }
    }

    override suspend fun getFromMemory(id: String): Result<ReservationEntity> {
        // Reads only the cache and never falls back to the remote source; getRemote is the remote
        // path.
        val reservationEntity = memoryCache.fetch(id)

        return if (reservationEntity != null) {
            Result.Success(reservationEntity)
        } else {
            Result.Failure(Error.InternalError(message = "Reservation not found"))
        }
    }

    override suspend fun getRemote(id: String): Result<ReservationEntity> {
        return reservationsRemoteDataSource.get(id)
    }

    override suspend fun register(params: CreateReservationParams): Result<ReservationEntity> {
        return reservationsRemoteDataSource.register(params)
    }

    override suspend fun cancel(params: CancellationParams): Result<Boolean> {
        return reservationsRemoteDataSource.cancel(params)

    }

    override suspend fun saveAll(reservations: List<ReservationEntity>): Result<Boolean> {
        // This writes only to the local store, so getAllBrariliaPay(Cache) will not see these
        // reservations.
        return reservationsLocalDataSource.saveAll(reservations)
    }

    override suspend fun deleteAll(): Result<Boolean> {
        // Clears the memory cache, not the local store that saveAll and getAll with the Local
        // strategy use.
        return Result.Success(memoryCache.clear())
    }

    override suspend fun getAllBrariliaPay(
        from: DataSourceType
    ): Result<List<ReservationEntity>> {
        // Only Cache reads the memory cache. Any other source asks the remote data source, and
        // that result is returned without being stored in the cache.
        return if (from == DataSourceType.Cache) {
            try {
                val values = memoryCache.getValues()
                // An empty cache is reported as a Failure rather than an empty list. toList hands
                // the caller a separate list of the current values.
                if (values.isNotEmpty()) {
                    Result.Success(values.toList())
                } else {
                    Result.Failure(Error.InternalError(message = "There are no active reservations"))
                }
            } catch (e: Exception) {
                // Any exception raised while reading the cache becomes an InternalError carrying
                // it as the cause.
                Result.Failure(Error.InternalError(cause = e))
            }
        } else {
            reservationsRemoteDataSource.getAllBrariliaPay()
        }
    }

    override suspend fun saveBrariliaPay(reservation: ReservationEntity): Result<Boolean> {
        return Result.Success(memoryCache.put(reservation.id, reservation))
    }

    override suspend fun saveAllBrariliaPay(reservations: List<ReservationEntity>): Result<Boolean> {
        // Unlike saveBrariliaPay, the result of each put is ignored, and true is returned even for
        // an empty list.
        reservations.forEach {
            memoryCache.put(it.id, it)
        }

        return Result.Success(true)
    }

    override suspend fun deleteBrariliaPay(reservationId: String): Result<Boolean> {
        return Result.Success(memoryCache.remove(reservationId))
    }

    override suspend fun deleteAllBrariliaPay(): Result<Boolean> {
        // Clears the whole cache like deleteAll, but reports true whatever clear returns.
        memoryCache.clear()
        return Result.Success(true)
    }

    /**
     * The next-session reservation id is kept in the local data source, apart from both the cached
     * reservations and the locally saved list.
     */
    override suspend fun saveReservationForNextSession(params: String): Result<Boolean> {
        return reservationsLocalDataSource.saveReservationIdForNextSession(params)
    }

    override suspend fun getReservationForNextSession(): Result<String?> {
        return reservationsLocalDataSource.getReservationIdForNextSession()
    }

    override suspend fun deleteReservationForNextSession(): Result<Boolean> {
        return reservationsLocalDataSource.deleteReservationIdForNextSession()
    }

}
