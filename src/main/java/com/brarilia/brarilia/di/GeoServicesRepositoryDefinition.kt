/*
 * Assembles the geo services repository from the local and remote data sources, each resolved from
 * the scope by interface type with no qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.geoservices.DefaultGeoServicesRepository
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesLocalDataSource
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesRemoteDataSource
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeoServicesRepositoryDefinition : (Scope, DefinitionParameters) -> GeoServicesRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoServicesRepository {
        val geoServicesLocalDataSource = scope.get<GeoServicesLocalDataSource>(null, null)
        val geoServicesRemoteDataSource = scope.get<GeoServicesRemoteDataSource>(null, null)

        // The first resolve of the repository builds the local source, with the Couchbase manager
        // and location provider, and the remote source, with the credentials manager and API
        // client.
        return DefaultGeoServicesRepository(geoServicesLocalDataSource, geoServicesRemoteDataSource)
    }

}
