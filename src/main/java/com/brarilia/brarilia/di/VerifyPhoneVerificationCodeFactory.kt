/*
 * Builds a VerifyPhoneVerificationCodeUseCase for Koin with the same two repositories, resolved in
 * the same order, as the request verification factory.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object VerifyPhoneVerificationCodeFactory : Function2<Scope, DefinitionParameters, VerifyPhoneVerificationCodeUseCase> {

    /**
     * Resolving the account repository first means its lookup failure, if any, surfaces before the
     * session repository is touched.
     */
    override operator fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters,
    ): VerifyPhoneVerificationCodeUseCase {
        // The account repository is resolved before the session repository, but passed second.
        val accountRepository = scope.get<AccountRepository>(qualifier = TypeQualifier(DefaultAccountRepository::class), parameters = null)
        // The arguments go session first, then account, matching the constructor's positional
        // order.
        return VerifyPhoneVerificationCodeUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null),
            accountRepository,
        )
    }
}
