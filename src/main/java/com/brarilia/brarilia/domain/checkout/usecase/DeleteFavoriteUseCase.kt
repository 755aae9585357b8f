/*
 * Passes a favorite identifier straight to the favorites repository's deleteFavorite and returns
 * its Result unchanged, with no checks of its own.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.favorites.FavoritesRepository

class DeleteFavoriteUseCase(private val favoritesRepository: FavoritesRepository) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> = favoritesRepository.deleteFavorite(params)
}
