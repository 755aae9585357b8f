/*
 * Builds a GetPhoneVerificationStateUseCase from the session repository bound under the
 * DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.phoneverification.usecase.GetPhoneVerificationStateUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The DefinitionParameters argument is unnamed and unused, so any parameters passed at resolution
 * have no effect on the built instance.
 */
internal val getPhoneVerificationStateUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    GetPhoneVerificationStateUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
    )
}
