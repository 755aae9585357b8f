/*
 * Resolves the fuel code button experiment to either Tap or Control, so every returned Result is a
 * Success. It asks ExperimentsRepository for the variant under a fixed experiment key, with
 * Control's value as the fallback, and then matches the returned key.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.FuelCodeButtonVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

/**
 * Use case for getting the [FuelCodeButtonVariantEntity] from an experiment.
 *
 * Ex: FuelCodeButtonVariantEntity.Tap
 */
class GetFuelCodeButtonVariantUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<FuelCodeButtonVariantEntity> {

    override suspend fun getResult(): Result<FuelCodeButtonVariantEntity> {
        return when (val result = experimentsRepository.fetchExperimentVariant(
            experimentKey = "android-fuel-code-button-variant",
            fallbackKey = FuelCodeButtonVariantEntity.Control.value
        )) {
            is Result.Success -> {
                // Only an exact match on Tap's value selects Tap. Any other key, including the
                // fallback or an unknown variant, maps to Control.
                if (result.data.key == FuelCodeButtonVariantEntity.Tap.value) {
                    Result.Success(FuelCodeButtonVariantEntity.Tap)
                } else {
                    Result.Success(FuelCodeButtonVariantEntity.Control)
                }
            }

            is Result.Failure -> {
                // A failed fetch is not propagated. It is reported as Control.
                Result.Success(FuelCodeButtonVariantEntity.Control)
            }
        }
    }

}
