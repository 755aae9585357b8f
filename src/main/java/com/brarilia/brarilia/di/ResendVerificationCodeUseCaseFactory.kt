/*
 * Builds a ResendVerificationCodeUseCase from the account and session repositories, each looked up
 * under its Default implementation's type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Lookups run account first, then session, but the constructor takes session first, so keep that
 * argument order when editing; a missing account binding fails before the session lookup runs.
 */
internal val resendVerificationCodeUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    val accountRepository = scope.get<AccountRepository>(TypeQualifier(DefaultAccountRepository::class))
    val sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
    ResendVerificationCodeUseCase(
        sessionRepository,
        accountRepository
    )
}
