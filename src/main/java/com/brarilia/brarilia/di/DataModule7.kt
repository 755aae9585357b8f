/*
 * Supplies the Retrofit-backed ReservationsApi to Koin; the base URL given at construction is
 * reused for every invocation, alongside the token authenticator interceptor.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class DataModule7(private val mainURL: String): (Scope, DefinitionParameters) -> ReservationsApi {
    override fun invoke(scope: Scope, it: DefinitionParameters): ReservationsApi {
        // Base URL, interface class and the type-qualified interceptor are passed in that order;
        // the lookup fails if nothing is registered under that qualifier.
        return RetrofitServiceBuilder.build(
            mainURL,
            ReservationsApi::class.java,
            scope.get<DefaultTokenAuthenticatorInterceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class))
        )
    }
}
