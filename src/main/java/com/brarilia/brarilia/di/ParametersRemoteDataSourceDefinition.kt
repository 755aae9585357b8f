/*
 * Koin definition function that wraps the ParametersApi resolved from the scope in a
 * DefaultParametersRemoteDataSource. The definition parameters are ignored.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.datasource.remote.DefaultParametersRemoteDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersApi
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParametersRemoteDataSourceDefinition :
    (Scope, DefinitionParameters) -> ParametersRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParametersRemoteDataSource {
        // The ParametersApi must already be registered, for example through a Retrofit-backed
        // definition, before this data source can be created.
        val api = scope.get<ParametersApi>()
        return DefaultParametersRemoteDataSource(api)
    }
}
