/*
 * Builds the remote geo services data source by pairing the credentials manager with the
 * GoogleServicesAPI client, both taken as singles from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesRemoteDataSource
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleGeoServicesDataSource
import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleServicesAPI
import com.brarilia.brarilia.data.geoservices.datasource.remote.authentication.DefaultGoogleCredentialsManager
import com.brarilia.brarilia.data.networking.ApiCredentialsManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GeoServicesRemoteDataSourceDefinition : (Scope, DefinitionParameters) -> GeoServicesRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoServicesRemoteDataSource {
        // The TypeQualifier must match the one dataModule registers with. Asking for
        // ApiCredentialsManager without it finds no definition, and Koin throws at resolution.
        val googleCredentialsManager = scope.get<ApiCredentialsManager>(TypeQualifier(DefaultGoogleCredentialsManager::class), null)
        // This client is the one GoogleServicesApiDefinition builds against the Maps base URL.
        val googleServicesApi = scope.get<GoogleServicesAPI>(null, null)

        return GoogleGeoServicesDataSource(googleCredentialsManager, googleServicesApi)
    }

}
