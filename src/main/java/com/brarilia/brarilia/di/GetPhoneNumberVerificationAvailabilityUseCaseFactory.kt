/*
 * Builds a GetPhoneNumberVerificationAvailabilityUseCase from the session repository bound under
 * the DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetPhoneNumberVerificationAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The qualifier is the implementation class, so the lookup matches only a SessionRepository
 * registered with that exact TypeQualifier, not an unqualified binding.
 */
internal val getPhoneNumberVerificationAvailabilityUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    GetPhoneNumberVerificationAvailabilityUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
    )
}
