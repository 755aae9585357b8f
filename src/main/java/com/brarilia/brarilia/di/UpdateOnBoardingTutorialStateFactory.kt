/*
 * Builds the use case that records the onboarding tutorial state, giving it only the qualified
 * session repository, while GetOnBoardingTutorialAvailabilityFactory also injects a parameters
 * repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.videotutorial.usecase.UpdateOnBoardingTutorialStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UpdateOnBoardingTutorialStateFactory :
    Function2<Scope, DefinitionParameters, UpdateOnBoardingTutorialStateUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UpdateOnBoardingTutorialStateUseCase {
        // The result is declared as the concrete class, so no base use case interface appears in
        // this definition's type.
        return UpdateOnBoardingTutorialStateUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>())
        )
    }
}
