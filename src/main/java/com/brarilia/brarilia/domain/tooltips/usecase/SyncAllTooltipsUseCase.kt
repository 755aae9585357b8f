/*
 * Replaces the stored tooltips with everything the repository's getAll returns; if that load
 * fails, its Failure is returned unchanged and nothing is deleted.
 */
package com.brarilia.brarilia.domain.tooltips.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.tooltips.repository.TooltipsRepository

class SyncAllTooltipsUseCase(
    private val tooltipsRepository: TooltipsRepository,
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return when (val fetchTooltips = tooltipsRepository.getAll()) {

            is Result.Success -> {
                // Deleting first drops entries missing from the new data; whatever saveAll returns
                // becomes this use case's result.
                tooltipsRepository.deleteAll()
                tooltipsRepository.saveAll(fetchTooltips.data)
            }

            is Result.Failure -> fetchTooltips
        }
    }
}
