/*
 * Refreshes favourites for a signed-in user. If the user lookup fails, it returns false; otherwise
 * it clears the stored favourites and reloads them from the remote source.
 */
package com.brarilia.brarilia.domain.favorites.usecase

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class FetchFavoritesUseCase(
    private val sessionRepository: SessionRepository,
    private val favoritesRepository: FavoritesRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        if (sessionRepository.getUser() !is Result.Success) return Result.Success(false)
        // The result of clearing is ignored, so only the remote fetch decides the returned flag.
        favoritesRepository.deleteAllFavorites()
        return Result.Success(favoritesRepository.getFavorites(DataSourceType.Remote) is Result.Success)
    }
}
