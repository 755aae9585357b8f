package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.msa.model.LandingPageContentCardUiModel

class GetMsaContentCardsUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<List<LandingPageContentCardUiModel>?> {

    /**
     * Always returns Success; a failed fetch or an absent card list gives null data, never a
     * Failure.
     */
    override suspend fun getResult(): Result<List<LandingPageContentCardUiModel>?> {

        val data = experimentsRepository.fetchExperimentVariant(
            experimentName = "msa-landing-page-content-cards",
        ).dataOrNull?.msaLandingPageCards

        return Result.Success(data = data)
    }
}
