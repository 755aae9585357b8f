/*
 * Builds the announcements Retrofit client for Koin. It uses the same base-URL and interceptor
 * wiring as the account-services factory, so both clients share the token-authenticator
 * interceptor's behaviour.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.announcements.datasource.remote.AnnouncementsApi
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class AnnouncementsApiFactory(private val mainURL: String) :
    (Scope, DefinitionParameters) -> AnnouncementsApi {
    /**
     * Parameters are ignored. The interceptor must be registered under its own type qualifier,
     * because an unqualified definition would not satisfy this lookup.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnnouncementsApi =
        RetrofitServiceBuilder.build(
            baseURL = mainURL,
            service = AnnouncementsApi::class.java,
            scope.get<DefaultTokenAuthenticatorInterceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class))
        )
}
