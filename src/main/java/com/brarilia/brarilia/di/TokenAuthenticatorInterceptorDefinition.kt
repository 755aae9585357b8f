/*
 * Builds the token authenticator interceptor by wiring a credentials refresh use case by hand: an
 * account API at the given base URL, then the remote data source, then the account repository.
 * Session, system identifier and app info dependencies come from Koin. Unlike the object
 * definitions, this is a class, so each instance carries its own base URL.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.account.datasource.AccountRemoteDataSource
import com.brarilia.brarilia.data.account.datasource.remote.AccountServicesAPI
import com.brarilia.brarilia.data.account.datasource.remote.DefaultAccountRemoteDataSource
import com.brarilia.brarilia.data.networking.RetrofitServiceBuilder
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.RefreshUserCredentialsUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.platform.DefaultAppInfoStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class TokenAuthenticatorInterceptorDefinition(
    private val mainURL: String
) : (Scope, DefinitionParameters) -> DefaultTokenAuthenticatorInterceptor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultTokenAuthenticatorInterceptor {
        // SessionRepository, GetSystemIdentifierUseCase and AppInfoStore must be registered under
        // these exact TypeQualifiers, or Koin throws when this definition runs.
        val sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class), null)
        // The account API, data source and repository are built here rather than fetched from
        // Koin, so each invoke creates new ones that no other part of the graph shares.
        val apiService = RetrofitServiceBuilder.build(mainURL, AccountServicesAPI::class.java)
        val accountRemoteDataSource: AccountRemoteDataSource = DefaultAccountRemoteDataSource(apiService)
        val accountRepository: AccountRepository = DefaultAccountRepository(accountRemoteDataSource)
        val refreshUserCredentialsUseCase: SimpleUseCase<AuthenticationCredentialsEntity> =
            RefreshUserCredentialsUseCase(sessionRepository, accountRepository)
        // Here the qualifier is the requested class itself, unlike the implementation-class
        // qualifiers on the lookups around it.
        val getSystemIdentifierUseCase = scope.get<GetSystemIdentifierUseCase>(TypeQualifier(GetSystemIdentifierUseCase::class), null)
        val appInfoStore = scope.get<AppInfoStore>(TypeQualifier(DefaultAppInfoStore::class), null)

        return DefaultTokenAuthenticatorInterceptor(refreshUserCredentialsUseCase, getSystemIdentifierUseCase, appInfoStore)
    }

}
