/*
 * Brings the local truck stop store in line with the remote one and reports success as
 * Result.Success(true). It does a full reload when no positive last request time is stored or the
 * stored app version differs from the running one. Otherwise it asks the repository for the stops
 * changed since that time. Both paths keep only stops flagged isBrarilia and store the given
 * timestamp as the new last request time. After an incremental sync, recently searched stops near
 * the current location are rewritten with their updated data.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams

class SynchronizeTruckStopsUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val sessionRepository: SessionRepository,
    private val geoServicesRepository: GeoServicesRepository,
    private val appInfoManager: AppInfoStore
) : ComplexUseCase<Long, Boolean> {

    /**
     * params is the timestamp stored as the last request time once remote data arrives, so the
     * next incremental sync asks for changes from it.
     */
    override suspend fun getResult(params: Long): Result<Boolean> {
        // A failed read gives null, which differs from any non-null versionName, so it leads to a
        // full reload.
        val clientVersion = sessionRepository.getAppVersion()
            .let { version -> if (version is Result.Success) version.data else null }

        val lastRequestTimestamp = sessionRepository.getLastTruckStopsRequestTime()
            .let { time ->
                when (time) {
                    is Result.Success -> time.data
                    is Result.Failure -> null
                }
            }

        // Filled only on the incremental path, because the full reload returns before the
        // recent-search refresh reads this list.
        val updatedItems = mutableListOf<TruckStopEntity>()

        // No previous sync or a new app version: reload everything from remote
        if (lastRequestTimestamp == null || lastRequestTimestamp <= 0 || appInfoManager.versionName != clientVersion) {
            val allTruckStops = truckStopsRepository.getAll(StorageSource.RemoteStorage(""))

            when (allTruckStops) {
                is Result.Success -> {
                    // Local stops, in-route stops and recent searches are all cleared before
                    // saving, so no entry from the old data set survives the reload.
                    truckStopsRepository.deleteAll()
                    truckStopsRepository.deleteAllInRoute()
                    truckStopsRepository.deleteAllRecentSearched()
                    sessionRepository.updateLastTruckStopsRequestTime(params)
                    truckStopsRepository.saveAll(
                        source = StorageSource.LocalStorage,
                        truckStops = allTruckStops.data.filter { it.isBrarilia },
                    )
                    // Storing the running version makes the next call take the incremental branch
                    // unless the app version changes again.
                    sessionRepository.setAppVersion(appInfoManager.versionName)
                    geoServicesRepository.deleteAllPlaceSearches()
                    return Result.Success(true)
                }
                is Result.Failure -> {
                    return allTruckStops
                }
            }
        } else {
            val syncedTruckStops = truckStopsRepository.getUpdated(
                lastRequestTimestamp,
                SyncStopsParams(lastRequestTimestamp)
            )

            when (syncedTruckStops) {
                is Result.Success -> {
                    // The new time is stored before the local deletes and saves, and the results
                    // of those writes are not checked.
                    sessionRepository.updateLastTruckStopsRequestTime(params)
                    val idsToBeDeleted = mutableListOf<String>()

                    // Stops that are no longer Brarilia are removed both locally and from recent
                    // searches, and the rest are saved.
                    syncedTruckStops.data.result.forEach {
                        if (!it.isBrarilia) {
                            idsToBeDeleted.add(it.id)
                        } else {
                            updatedItems.add(it)
                        }
                    }
                    // For example, a batch with stop A flagged isBrarilia and stop B not flagged
                    // deletes B locally and from recent searches, and saves A.
                    truckStopsRepository.delete(idsToBeDeleted)
                    truckStopsRepository.deleteRecentSearched(idsToBeDeleted)
                    truckStopsRepository.saveAll(
                        source = StorageSource.LocalStorage,
                        truckStops = updatedItems,
                    )
                }
                is Result.Failure -> {
                    return syncedTruckStops
                }
            }
        }

        // A failed location lookup or an empty recent-search list still ends in success, since the
        // sync itself has already finished.
        geoServicesRepository.getCurrentLocationCoordinates().let { result ->
            if (result is Result.Success) {
                val searchedStops = truckStopsRepository.getRecentSearched(
                    GetRecentSearchedParams(result.data)
                )
                if (searchedStops is Result.Success && searchedStops.data.isNotEmpty()) {
                    // Refresh recently searched stops with their updated data
                    for (searchedStop in searchedStops.data) {
                        // Recent searches whose stop did not change in this sync are left as they
                        // are.
                        val truckStop = updatedItems.firstOrNull { it.id == searchedStop.id }
                        if (truckStop != null) {
                            truckStopsRepository.saveRecentSearched(truckStop)
                        }
                    }
                }
            }
        }

        // Reached only after an incremental sync, because the full reload returns earlier.
        return Result.Success(true)
    }
}
