/*
 * Saves one favourite by passing the id parameter straight to the repository and returning its
 * Result unchanged.
 */
package com.brarilia.brarilia.domain.favorites.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.favorites.FavoritesRepository

class SetFavoriteUseCase(
    private val favoritesRepository: FavoritesRepository
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        return favoritesRepository.saveFavorite(params)
    }
}
