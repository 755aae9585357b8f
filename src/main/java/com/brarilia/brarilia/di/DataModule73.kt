/*
 * Assembles the regions repository for Koin from two dependencies resolved from the same scope:
 * the local data source that DataModule70 builds and the remote data source that DataModule72
 * builds.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.regions.DefaultRegionsRepository
import com.brarilia.brarilia.data.regions.datasource.local.RegionsLocalDataSource
import com.brarilia.brarilia.data.regions.datasource.remote.RegionsRemoteDataSource
import com.brarilia.brarilia.domain.regions.repository.RegionsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModule73: (Scope, DefinitionParameters) -> RegionsRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): RegionsRepository {
        val localDataSource = scope.get<RegionsLocalDataSource>()
        val remoteDataSource = scope.get<RegionsRemoteDataSource>()

        // The constructor takes the local source first, then the remote one.
        return DefaultRegionsRepository(localDataSource, remoteDataSource)
    }
}
