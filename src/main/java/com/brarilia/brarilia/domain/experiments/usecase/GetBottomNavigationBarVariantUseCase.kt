/*
 * Picks the bottom navigation bar variant by calling the repository on the IO dispatcher. Only a
 * successful fetch whose key equals IconOnly's value gives IconOnly. Any other key, and any result
 * that is not a success, gives Control, so the returned Result is always a success.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.BottomNavigationBarUiVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBottomNavigationBarVariantUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<BottomNavigationBarUiVariantEntity> {

    override suspend fun getResult(): Result<BottomNavigationBarUiVariantEntity> {
        return withContext(Dispatchers.IO) {
            // Control's value is the fallback key, so if the repository answers with the fallback,
            // the else branch also maps it to Control.
            when (val variant = experimentsRepository.fetchExperimentVariant(
                experimentKey = "android-bottom-navigation-variant",
                fallbackKey = BottomNavigationBarUiVariantEntity.Control.value
            )) {
                is Result.Success -> when (variant.data.key) {
                    BottomNavigationBarUiVariantEntity.IconOnly.value -> Result.Success(
                        BottomNavigationBarUiVariantEntity.IconOnly
                    )
                    else -> Result.Success(BottomNavigationBarUiVariantEntity.Control)
                }
                else -> Result.Success(BottomNavigationBarUiVariantEntity.Control)
            }
        }
    }
}
