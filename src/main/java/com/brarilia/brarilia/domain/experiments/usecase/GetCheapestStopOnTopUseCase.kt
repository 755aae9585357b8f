/*
 * Picks the cheapest-stop-on-top variant on the IO dispatcher. It yields CheapestStopOnTop only
 * when the fetch succeeds with exactly that entity's value as key. Every other outcome, whether
 * another key or a failed fetch, becomes Control, so callers always get a success.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.CheapestStopOnTopEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCheapestStopOnTopUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<CheapestStopOnTopEntity> {

    override suspend fun getResult(): Result<CheapestStopOnTopEntity> {
        return withContext(Dispatchers.IO) {
            when (val variant = experimentsRepository.fetchExperimentVariant(
                experimentKey = "android-cheapest-stop-on-top",
                fallbackKey = CheapestStopOnTopEntity.Control.value
            )) {
                is Result.Success -> when (variant.data.key) {
                    // The key must equal the value exactly; for example, the fallback key
                    // Control's value reaches the else branch and gives Control.
                    CheapestStopOnTopEntity.CheapestStopOnTop.value -> Result.Success(
                        CheapestStopOnTopEntity.CheapestStopOnTop
                    )
                    else -> Result.Success(CheapestStopOnTopEntity.Control)
                }
                else -> Result.Success(CheapestStopOnTopEntity.Control)
            }
        }
    }
}
