/*
 * Builds the local geo services data source from the Couchbase database manager and the location
 * provider, both resolved as singles from the calling scope. The parameters are never read.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesLocalDataSource
import com.brarilia.brarilia.data.geoservices.datasource.local.DefaultGeoServicesLocalDataSource
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.LocationProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeoServicesLocalDataSourceDefinition : (Scope, DefinitionParameters) -> GeoServicesLocalDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoServicesLocalDataSource {
        val databaseManager = scope.get<CouchbaseDatabaseManager>()
        // Both lookups carry no qualifier, so each resolves the unqualified registration of its
        // type, which dataModule provides.
        val locationProvider = scope.get<LocationProvider>(null, null)

        return DefaultGeoServicesLocalDataSource(databaseManager, locationProvider)
    }

}
