/*
 * Koin definition that ignores scope and parameters and returns a new
 * DefaultGoogleCredentialsManager, which dataModule registers as a single under a type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.geoservices.datasource.remote.authentication.DefaultGoogleCredentialsManager
import com.brarilia.brarilia.data.networking.ApiCredentialsManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiCredentialsManagerDefinition : (Scope, DefinitionParameters) -> ApiCredentialsManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiCredentialsManager {
        return DefaultGoogleCredentialsManager()
    }

}
