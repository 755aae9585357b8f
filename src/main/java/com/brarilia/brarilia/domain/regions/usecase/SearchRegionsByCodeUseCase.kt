/*
 * Finds regions whose type is in the requested list, trying the repository's type search first and
 * falling back to the full remote list, filtered and sorted by order, when that search fails or
 * finds nothing.
 */
package com.brarilia.brarilia.domain.regions.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity
import com.brarilia.brarilia.domain.regions.repository.RegionsRepository

class SearchRegionsByCodeUseCase(
    private val regionsRepository: RegionsRepository
) : ComplexUseCase<List<RegionTypeEntity>, List<RegionEntity>> {

    override suspend fun getResult(params: List<RegionTypeEntity>): Result<List<RegionEntity>> {
        val localRegions = regionsRepository.searchByCode(params)
        when (localRegions) {
            is Result.Failure -> {
                return fetchRegions(params)
            }
            is Result.Success -> {
                // An empty match counts as a miss, not an answer, so it triggers the remote
                // lookup.
                return if (localRegions.data.isNotEmpty()) {
                    Result.Success(localRegions.data)
                } else {
                    fetchRegions(params)
                }
            }
        }
    }

    private suspend fun fetchRegions(params: List<RegionTypeEntity>): Result<List<RegionEntity>> {
        val remoteRegions = regionsRepository.getAll(StorageSource.RemoteStorage(""))
        if (remoteRegions is Result.Success) {
            // Example: requesting [MIDWEST, PACIFIC] keeps only regions of those two types, then
            // sorts them by ascending order.
            val searchResults = remoteRegions.data.filter { params.contains(it.regionType) }
            return if (searchResults.isNotEmpty()) {
                Result.Success(searchResults.sortedBy { it.order })
            } else {
                // Remote data holding none of the requested types becomes a failure, not an empty
                // success.
                val error = Error.InternalError(message = "No search results")
                Result.Failure(error)
            }
        }
        // A remote failure is passed back unchanged.
        return remoteRegions
    }
}
