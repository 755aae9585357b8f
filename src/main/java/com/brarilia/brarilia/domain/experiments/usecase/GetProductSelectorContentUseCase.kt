/*
 * Reads the mobile-card-product-selector-v1 experiment variant and extracts its product selection
 * page content, if present.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.msa.model.ProductSelectionPageUiModel

class GetProductSelectorContentUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<ProductSelectionPageUiModel?> {

    override suspend fun getResult(): Result<ProductSelectionPageUiModel?> {

        val data = experimentsRepository.fetchExperimentVariant(
            experimentKey = "mobile-card-product-selector-v1",
        ).dataOrNull?.productSelectionPageContent

        // A failed fetch and a variant without content both come back as Success carrying null, so
        // the reason for a failure never reaches the caller.
        return Result.Success(data = data)
    }
}
