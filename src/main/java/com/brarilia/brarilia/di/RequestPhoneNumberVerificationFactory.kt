/*
 * Builds a RequestPhoneNumberVerificationUseCase for Koin from an account repository and a session
 * repository. Both are resolved from the scope under TypeQualifiers naming their default
 * implementations.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RequestPhoneNumberVerificationFactory : Function2<Scope, DefinitionParameters, RequestPhoneNumberVerificationUseCase> {

    /**
     * Because the account lookup runs first, a missing account definition throws before the
     * session repository is ever requested.
     */
    override operator fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters,
    ): RequestPhoneNumberVerificationUseCase {
        // The account repository is resolved before the session repository, but passed second.
        val accountRepository = scope.get<AccountRepository>(qualifier = TypeQualifier(DefaultAccountRepository::class), parameters = null)
        // The constructor takes the session repository first and the account repository second.
        // The session lookup is inlined here while the account value comes from the local.
        return RequestPhoneNumberVerificationUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null),
            accountRepository,
        )
    }
}
