/*
 * Reads the msa-landing-page-content-cards experiment variant and extracts its list of
 * landing-page cards.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.msa.model.MsaLandingPageUiModel

class GetMsaContentCardsUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<List<MsaLandingPageUiModel>?> {

    override suspend fun getResult(): Result<List<MsaLandingPageUiModel>?> {

        val data = experimentsRepository.fetchExperimentVariant(
            experimentKey = "msa-landing-page-content-cards",
        ).dataOrNull?.msaLandingPageCards

        // This result is always a success: a failed fetch and a variant without cards both become
        // Success with null data, so callers must read null as no content.
        return Result.Success(data = data)
    }
}
