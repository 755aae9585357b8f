/*
 * Registers the geo services and truck stops data graph as Koin singles, each built by its
 * definition object on first request and reused after. Definitions find dependencies by type, so
 * the order of lines here does not set the order of creation.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.geoservices.datasource.remote.authentication.DefaultGoogleCredentialsManager
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dataModule: Module = module {

    single(definition = GoogleServicesApiDefinition)

    // Couchbase Database Manager
    single(definition = CouchbaseDatabaseManagerDefinition)

    // Because this entry carries a TypeQualifier, a lookup must pass the same qualifier, as
    // GeoServicesRemoteDataSourceDefinition does.
    single(TypeQualifier(DefaultGoogleCredentialsManager::class), definition = ApiCredentialsManagerDefinition)
    single(definition = GeoServicesRemoteDataSourceDefinition)
    single(definition = LocationProviderDefinition)
    single(definition = GeoServicesLocalDataSourceDefinition)
    single(definition = GeoServicesRepositoryDefinition)
    single(definition = TruckStopsRemoteDataSourceDefinition)

    // Recommendations Cache
    single(named("recommendations-cache"), definition = RecommendationsCacheDefinition)

    single(definition = TruckStopsLocalDataSourceDefinition)
    single(definition = TruckStopsRepositoryDefinition)

}
