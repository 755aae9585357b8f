/*
 * Resolves the map circle radius experiment to VisibleArea or MainSearch, with MainSearch as the
 * default. The repository fetch and key matching run inside withContext, and every returned Result
 * is a Success.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.MapCircleRadiusVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case for getting the MapCircleRadiusVariantEntity from an experiment.
 *
 * Ex: MapCircleRadiusVariantEntity.MapCircleRadiusVariantVisibleArea
 */
class GetMapCircleRadiusVariantUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<MapCircleRadiusVariantEntity> {

    /**
     * withContext moves the fetch and matching onto the IO dispatcher, whatever context the caller
     * is in.
     */
    override suspend fun getResult(): Result<MapCircleRadiusVariantEntity>  = withContext(Dispatchers.IO) {
        return@withContext when (val result = experimentsRepository.fetchExperimentVariant(
            "android-circle-radius",
            MapCircleRadiusVariantEntity.MapCircleRadiusVariantMainSearch.value
        )) {
            is Result.Success -> {
                // Only an exact match on VisibleArea's value selects it. Any other key, such as
                // the MainSearch value passed above, yields MainSearch.
                if (result.data.key == MapCircleRadiusVariantEntity.MapCircleRadiusVariantVisibleArea.value) {
                    Result.Success(MapCircleRadiusVariantEntity.MapCircleRadiusVariantVisibleArea)
                } else {
                    Result.Success(MapCircleRadiusVariantEntity.MapCircleRadiusVariantMainSearch)
                }
            }

            is Result.Failure -> {
                // A repository failure becomes a MainSearch success, so callers never see a
                // Failure from this method.
                Result.Success(MapCircleRadiusVariantEntity.MapCircleRadiusVariantMainSearch)
            }
        }
    }

}
