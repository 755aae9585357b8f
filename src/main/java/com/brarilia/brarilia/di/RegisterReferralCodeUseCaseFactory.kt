/*
 * Produces the referral-code registration use case. The session and account repositories come from
 * the Koin scope, each selected by a type qualifier naming its Default implementation, and are
 * passed to RegisterReferralCodeUseCase. The returned type is a ComplexUseCase taking a String and
 * answering with a Boolean.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.RegisterReferralCodeUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RegisterReferralCodeUseCaseFactory
    : Function2<Scope, DefinitionParameters, ComplexUseCase<String, Boolean>> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): ComplexUseCase<String, Boolean> {
        val sessionRepository: SessionRepository =
            scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class))
        // Resolution throws when nothing is bound under this qualifier, so that binding must exist
        // in the scope before invoke runs.
        val accountRepository: AccountRepository =
            scope.get(qualifier = TypeQualifier(DefaultAccountRepository::class))
        return RegisterReferralCodeUseCase(sessionRepository, accountRepository)
    }
}
