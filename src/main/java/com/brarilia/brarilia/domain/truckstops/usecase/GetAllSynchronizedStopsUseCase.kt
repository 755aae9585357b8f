/*
 * Keeps the locally stored truck stops in step with the remote source, choosing between a full
 * resync and an incremental update. getResult reads the saved app version and the last request
 * time from the session repository to pick the path. Both paths store params.time as the new
 * request time only after the remote fetch succeeds, so a failed fetch returns its Failure and the
 * next call starts again from the same point.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.entity.StopsUpdateEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams

class GetAllSynchronizedStopsUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val sessionRepository: SessionRepository,
    private val geoServicesRepository: GeoServicesRepository,
    private val appInfoManager: AppInfoStore
) : ComplexUseCase<SyncStopsParams, StopsUpdateEntity> {

    override suspend fun getResult(params: SyncStopsParams): Result<StopsUpdateEntity> {
        val clientVersionResult = sessionRepository.getAppVersion()
        // A failed version read gives null, which forces the full resync below unless versionName
        // is itself null.
        val clientVersion = if (clientVersionResult is Result.Success) clientVersionResult.data else null
        val lastRequestTime = when (val requestTimeResult = sessionRepository.getLastTruckStopsRequestTime()) {
            is Result.Success -> requestTimeResult.data
            is Result.Failure -> null
        }

        // Takes the full path when no request time is stored or the installed version differs from
        // the one saved at the last full resync, such as after an app update.
        if (lastRequestTime == null || appInfoManager.versionName != clientVersion) {
            // Full resync: local stops are replaced by the complete remote set
            val truckStops = when (val result = truckStopsRepository.getAll(StorageSource.RemoteStorage(""))) {
                is Result.Success -> result
                is Result.Failure -> return result
            }
            sessionRepository.updateLastTruckStopsRequestTime(params.time)
            // Stops, in-route stops, recent searches and place searches are all cleared, so
            // nothing left from the old data set can point at a replaced stop.
            truckStopsRepository.deleteAll()
            truckStopsRepository.deleteAllInRoute()
            truckStopsRepository.deleteAllRecentSearched()
            geoServicesRepository.deleteAllPlaceSearches()
            // Only stops with isBrarilia set are kept locally.
            truckStopsRepository.saveAll(StorageSource.LocalStorage, truckStops.data.filter { it.isBrarilia })
            // Saving the version last means a later call with the same version takes the
            // incremental path.
            sessionRepository.setAppVersion(appInfoManager.versionName)
            // After a full resync the caller gets empty lists, not a per-stop change set.
            return Result.Success(StopsUpdateEntity(listOf(), listOf()))
        } else {
            val stopsUpdate = when (val result = truckStopsRepository.getUpdated(lastRequestTime, params)) {
                is Result.Success -> result
                is Result.Failure -> return result
            }
            sessionRepository.updateLastTruckStopsRequestTime(params.time)

            // Non-Brarilia stops in the update are removed locally and from recent searches.
            // Brarilia stops are saved over the stored copies.
            val (brarilia, other) = stopsUpdate.data.result.partition { it.isBrarilia }
            val ids = other.map { it.id }
            truckStopsRepository.delete(ids)
            truckStopsRepository.deleteRecentSearched(ids)
            truckStopsRepository.saveAll(StorageSource.LocalStorage, brarilia)

            // Refresh recent searches near the current location with the updated stop data
            val location = geoServicesRepository.getCurrentLocationCoordinates()
            // If the location or the recent-search read fails, the refresh is skipped and the
            // update still succeeds.
            if (location is Result.Success) {
                val stops = truckStopsRepository.getRecentSearched(GetRecentSearchedParams(location.data))
                if (stops is Result.Success && stops.data.isNotEmpty()) {
                    // A recent search is saved again only when its id is in the updated Brarilia
                    // list. Others stay as they are.
                    stops.data.forEach { stop ->
                        brarilia.find { it.id == stop.id }
                            ?.let { handler -> truckStopsRepository.saveRecentSearched(handler) }
                    }
                }
            }

            // The caller receives changes from fromLocation, not from result: Brarilia stops in
            // full, other stops by id only.
            val (brariliaStops, otherStops) = stopsUpdate.data.fromLocation.partition { it.isBrarilia }
            return Result.Success(StopsUpdateEntity(brariliaStops, otherStops.map { it.id }))
        }
    }
}
