/*
 * Assembles the truck stops repository from the recommendations cache and the local and remote
 * truck stops data sources, all resolved as singles from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.base.Cache
import com.brarilia.brarilia.data.truckstops.DefaultTruckStopsRepository
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsRemoteDataSource
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TruckStopsRepositoryDefinition : (Scope, DefinitionParameters) -> TruckStopsRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TruckStopsRepository {
        // The cache is found only by its name. Koin keys on the erased class Cache, so this string
        // must match the registration in dataModule exactly; a mismatch means no definition is
        // found.
        val cache = scope.get<Cache<String, RecommendationsReportEntity>>(named("recommendations-cache"), null)
        val localDataSource = scope.get<TruckStopsLocalDataSource>(null, null)
        val remoteDataSource = scope.get<TruckStopsRemoteDataSource>(null, null)

        return DefaultTruckStopsRepository(cache, localDataSource, remoteDataSource)
    }

}
