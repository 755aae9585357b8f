/*
 * Definition for the use case that writes onboarding state. It resolves the session repository
 * under the same qualifier as GetOnBoardingStateDefinition.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.UpdateOnBoardingStateUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateOnBoardingStateDefinition : Function2<Scope, DefinitionParameters, UpdateOnBoardingStateUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UpdateOnBoardingStateUseCase {
        // Returns the concrete UpdateOnBoardingStateUseCase type rather than a base interface, so
        // injection points must ask for that class.
        return UpdateOnBoardingStateUseCase(
            sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
