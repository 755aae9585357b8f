/*
 * Wraps the TruckStopsServicesApi taken from the scope in the default truck stops remote data
 * source. The lookup has no qualifier, so it needs an unqualified TruckStopsServicesApi
 * registration visible to this scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.DefaultTruckStopsRemoteDataSource
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsServicesApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TruckStopsRemoteDataSourceDefinition : (Scope, DefinitionParameters) -> TruckStopsRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TruckStopsRemoteDataSource {
        return DefaultTruckStopsRemoteDataSource(scope.get<TruckStopsServicesApi>(null, null))
    }

}
