/*
 * Picks the directions copy variant from the repository on the IO dispatcher and always returns a
 * success. TruckRoute is chosen only when the fetch succeeds and its key equals TruckRoute's
 * value. Failures and any unknown key give Control.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.DirectionsCopyVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDirectionsCopyVariantUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<DirectionsCopyVariantEntity> {

    override suspend fun getResult(): Result<DirectionsCopyVariantEntity> {
        return withContext(Dispatchers.IO) {
            when (val variant = experimentsRepository.fetchExperimentVariant(
                experimentKey = "android-directions-copy-variant",
                fallbackKey = DirectionsCopyVariantEntity.Control.value
            )) {
                is Result.Success -> when (variant.data.key) {
                    // This is the only key that leaves Control; a fallback answer carrying
                    // Control's value lands in the else branch below.
                    DirectionsCopyVariantEntity.TruckRoute.value -> Result.Success(
                        DirectionsCopyVariantEntity.TruckRoute
                    )
                    else -> Result.Success(DirectionsCopyVariantEntity.Control)
                }
                else -> Result.Success(DirectionsCopyVariantEntity.Control)
            }
        }
    }
}
