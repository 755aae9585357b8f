/*
 * Turns one experiment's variant key into one of two variant entities, choosing Control whenever
 * the fetch fails or the key is anything but ShowTruckRoute's value.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.TruckRouteOnMiniDetailsVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetTruckRouteOnMiniDetailsVariantUseCase(
  private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<TruckRouteOnMiniDetailsVariantEntity> {

  override suspend fun getResult(): Result<TruckRouteOnMiniDetailsVariantEntity> {
    // The fallback key is Control's value, which matches the default chosen below.
    val fetchExperimentResult = experimentsRepository.fetchExperimentVariant(
      experimentKey = "android-truck-route-on-mini-details-variant",
      fallbackKey = TruckRouteOnMiniDetailsVariantEntity.Control.value
    )

    val truckRouteOnMiniDetailsVariant = when (fetchExperimentResult) {
      is Result.Success -> when (fetchExperimentResult.data.key) {
        TruckRouteOnMiniDetailsVariantEntity.ShowTruckRoute.value -> TruckRouteOnMiniDetailsVariantEntity.ShowTruckRoute
        else -> TruckRouteOnMiniDetailsVariantEntity.Control
      }
      else -> TruckRouteOnMiniDetailsVariantEntity.Control
    }

    // The result is wrapped in Success every time, so callers never get a failure from this use
    // case.
    return Result.Success(truckRouteOnMiniDetailsVariant)
  }
}
