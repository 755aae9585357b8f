/*
 * Creates the simple use case that yields the pre-buy onboarding flag as a Boolean, reading it
 * through the session repository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetPreyBuyOnBoardingStateUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object PreBuyOnBoardingStateDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<Boolean>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SimpleUseCase<Boolean> {
        // Returned as SimpleUseCase<Boolean>, so callers see only that interface. The repository
        // comes from the DefaultSessionRepository-qualified binding, the same qualifier the other
        // session-backed definitions here use.
        return GetPreyBuyOnBoardingStateUseCase(
            sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
        )
    }
}
