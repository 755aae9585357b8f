/*
 * Creates the truck stops Retrofit service; unlike the object definitions here, this is a class
 * holding the base URL, so the URL is fixed at construction and the scope only supplies the
 * interceptor.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.truckstops.datasource.remote.TruckStopsServicesApi

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class TruckStopsServicesApiDefinition(private val mainURL:String) :
        Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, TruckStopsServicesApi> {
    override fun invoke(
        `$this$single`: Scope,
        it: @ParameterName(name = "it") DefinitionParameters
    ): TruckStopsServicesApi {
        // The interceptor is looked up with a TypeQualifier on its own class, so it must be
        // registered under that qualifier, not as a plain binding.
        return RetrofitServiceBuilder.build(
            mainURL,
            TruckStopsServicesApi::class.java,
            `$this$single`.get<DefaultTokenAuthenticatorInterceptor>(
                TypeQualifier(DefaultTokenAuthenticatorInterceptor::class)
            )
        )
    }
}
