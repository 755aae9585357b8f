/*
 * Builds a SavePrimaryPaymentMethodUseCase from two qualified lookups: the session repository and
 * the account repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Arguments are positional, session then account, resolved in that order; both must be bound under
 * their qualifiers or scope.get throws before construction.
 */
internal val savePrimaryPaymentMethodUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    SavePrimaryPaymentMethodUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
        scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class))
    )
}
