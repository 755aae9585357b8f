/*
 * Koin-style definition for the use case that reads onboarding state, resolving its session
 * repository from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetOnBoardingStateUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetOnBoardingStateDefinition : Function2<Scope, DefinitionParameters, GetOnBoardingStateUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetOnBoardingStateUseCase {
        // The TypeQualifier means only a SessionRepository registered under the
        // DefaultSessionRepository type qualifier is found, and an unqualified registration would
        // not match.
        return GetOnBoardingStateUseCase(
            sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
