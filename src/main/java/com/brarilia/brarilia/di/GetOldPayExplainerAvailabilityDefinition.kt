/*
 * Builds the use case that yields a Boolean for the old pay explainer's availability. It gets the
 * session repository from the Koin scope and hands it to the use case.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetOldPayExplainerAvailabilityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetOldPayExplainerAvailabilityDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<Boolean>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        // Resolution is keyed on DefaultSessionRepository as the qualifier. A SessionRepository
        // bound without that qualifier will not match.
        val sessionRepository = scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
        return GetOldPayExplainerAvailabilityUseCase(sessionRepository)
    }
}
