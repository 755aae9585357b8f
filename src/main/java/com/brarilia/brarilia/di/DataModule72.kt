/*
 * Koin definition that resolves RegionsAPI, built by DataModule71, and wraps it in
 * DefaultRegionsRemoteDataSource, which DataModule73 then feeds to the regions repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.regions.datasource.remote.DefaultRegionsRemoteDataSource
import com.brarilia.brarilia.data.regions.datasource.remote.RegionsAPI
import com.brarilia.brarilia.data.regions.datasource.remote.RegionsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModule72: (Scope, DefinitionParameters) -> RegionsRemoteDataSource {
    override fun invoke(scope: Scope, it: DefinitionParameters): RegionsRemoteDataSource {
        // Throws during resolution if RegionsAPI has no registered definition.
        val api = scope.get<RegionsAPI>()
        return DefaultRegionsRemoteDataSource(api)
    }
}
