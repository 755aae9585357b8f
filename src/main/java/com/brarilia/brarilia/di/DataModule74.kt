/*
 * Supplies NotificationsAPI to Koin by passing the constructor's base URL, the interface class and
 * the scope's token authenticator interceptor to RetrofitServiceBuilder, the same pattern the
 * other API definitions follow.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.notifications.datasource.remote.NotificationsAPI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class DataModule74(private val mainURL: String): (Scope, DefinitionParameters) -> NotificationsAPI {
    override fun invoke(scope: Scope, it: DefinitionParameters): NotificationsAPI {
        // Fails at resolution if the interceptor is not registered under its type qualifier.
        return RetrofitServiceBuilder.build(
            mainURL,
            NotificationsAPI::class.java,
            scope.get<DefaultTokenAuthenticatorInterceptor>(TypeQualifier(DefaultTokenAuthenticatorInterceptor::class))
        )
    }
}
