/*
 * Reports whether the user is in the treatment variant of one experiment; if the fetch yields no
 * data, the answer is false, and the result is always Success.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetTSDUpdateAndNavUpsellVariantUseCase(
  private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Boolean> {

  override suspend fun getResult(): Result<Boolean> {
    return with(experimentsRepository.fetchExperimentVariant("android-truck-stop-details-update-and-nav-upsell")) {
      // A failed or empty fetch leaves dataOrNull null, so the elvis makes it false.
      Result.Success(dataOrNull?.isTreatmentVariant() ?: false)
    }
  }
}
