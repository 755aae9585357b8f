/*
 * Builds the check for whether the onboarding tutorial is available, combining the session
 * repository and the parameters repository, each resolved by its Default implementation's
 * qualifier. Unlike most factories in this package, the declared result type is the concrete use
 * case class rather than a SimpleUseCase or ComplexUseCase base type.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.videotutorial.usecase.GetOnBoardingTutorialAvailabilityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetOnBoardingTutorialAvailabilityFactory :
    Function2<Scope, DefinitionParameters, GetOnBoardingTutorialAvailabilityUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetOnBoardingTutorialAvailabilityUseCase {
        // The parameters repository has its own qualifier, separate from the session one, and both
        // must be bound in the scope.
        return GetOnBoardingTutorialAvailabilityUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>()),
            parametersRepository = scope.get<ParametersRepository>(named<DefaultParametersRepository>())
        )
    }
}
