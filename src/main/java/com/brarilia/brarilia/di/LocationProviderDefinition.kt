/*
 * Supplies a GoogleLocationProvider bound to Koin's Android context. androidContext() throws
 * unless Koin was started with an Android context.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.geoservices.datasource.local.provider.GoogleLocationProvider
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.LocationProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationProviderDefinition : (Scope, DefinitionParameters) -> LocationProvider {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationProvider {
        return GoogleLocationProvider(scope.androidContext())
    }

}
