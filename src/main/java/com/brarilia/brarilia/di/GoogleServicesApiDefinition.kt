/*
 * Creates the GoogleServicesAPI client through RetrofitServiceBuilder, with the Maps base URL
 * fixed here rather than taken from scope or parameters.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.geoservices.datasource.remote.GoogleServicesAPI
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoogleServicesApiDefinition : (Scope, DefinitionParameters) -> GoogleServicesAPI {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GoogleServicesAPI {
        return RetrofitServiceBuilder.build("https://maps.googleapis.com/maps/api/", GoogleServicesAPI::class.java)
    }

}
