/*
 * Suspending contract for adding, removing and listing favorite ids, with each outcome wrapped in
 * a Result.
 */
package com.brarilia.brarilia.data.favorites.datasource.remote

import com.brarilia.brarilia.domain.base.Result

interface FavoritesRemoteDataSource {
    suspend fun setFavorite(id: String): Result<Boolean>

    suspend fun deleteFavorite(id: String): Result<Boolean>

    suspend fun getFavoritesIds(): Result<List<String>>
}
