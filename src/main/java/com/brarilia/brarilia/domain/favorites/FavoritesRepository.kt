/*
 * Declares suspend operations to save, delete and read favourite ids, each wrapped in a Result;
 * reading lets the caller choose the data source.
 */
package com.brarilia.brarilia.domain.favorites

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result

interface FavoritesRepository {

    suspend fun saveFavorite(id: String): Result<Boolean>

    suspend fun deleteFavorite(id: String): Result<Boolean>

    suspend fun deleteAllFavorites(): Result<Boolean>

    suspend fun getFavorites(source: DataSourceType): Result<List<String>>
}
