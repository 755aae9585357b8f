/*
 * Builds the use case that updates the pre-buy onboarding flag, taking a Boolean and returning a
 * Boolean, via the DefaultSessionRepository-qualified session repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.UpdatePreBuyOnBoardingStateUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdatePreBuyOnBoardingStateDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<Boolean, Boolean>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<Boolean, Boolean> {
        // The repository lookup happens on every invoke and the parameters are never read. The
        // matching reader of this flag is built by PreBuyOnBoardingStateDefinition through the
        // same qualified binding.
        return UpdatePreBuyOnBoardingStateUseCase(
            sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
