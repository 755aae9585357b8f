/*
 * Creates the Retrofit service for invitations from a base URL fixed when the factory is built and
 * a token authenticator interceptor resolved from Koin.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.invitation.datasource.remote.InvitationServiceApi
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * A class rather than an object because it carries mainURL; every service this instance builds
 * uses that URL as its base.
 */
internal class InvitationServiceApiFactory(
    private val mainURL: String
) : (Scope, DefinitionParameters) -> InvitationServiceApi {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvitationServiceApi {
        // The interceptor is looked up under its own class as type qualifier, so its definition
        // must be registered with that qualifier too.
        return RetrofitServiceBuilder.build(
            baseUrl = mainURL,
            service = InvitationServiceApi::class.java,
            interceptors = arrayOf(
                scope.get<DefaultTokenAuthenticatorInterceptor>(
                    qualifier = TypeQualifier(
                        DefaultTokenAuthenticatorInterceptor::class
                    )
                ),
            )
        )
    }
}
