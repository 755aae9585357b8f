/*
 * Replaces stored regions with the full remote list, only when the remote fetch succeeds; a fetch
 * failure is returned unchanged and stored data stays as it was.
 */
package com.brarilia.brarilia.domain.regions.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.regions.repository.RegionsRepository

class SyncRegionsUseCase(
    private var regionsRepository: RegionsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> =
        when (val successResult = regionsRepository.getAll(StorageSource.RemoteStorage(""))) {
            is Result.Success -> {
                // Clearing before saving drops regions no longer returned remotely; callers
                // receive saveAll's Result.
                regionsRepository.deleteAll()
                regionsRepository.saveAll(successResult.data)
            }
            is Result.Failure -> successResult
        }
}
