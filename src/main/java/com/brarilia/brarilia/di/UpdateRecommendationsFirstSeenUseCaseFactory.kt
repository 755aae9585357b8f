/*
 * Builds the use case that updates the recommendations first-seen state, supplying the session
 * repository resolved from the Koin scope under the default session class qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.usecase.UpdateRecommendationsFirstSeenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateRecommendationsFirstSeenUseCaseFactory
    : Function2<Scope, DefinitionParameters, UpdateRecommendationsFirstSeenUseCase> {
    // Each call constructs a new use case; it receives the session repository through the same
    // qualified lookup as the matching read use case.
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateRecommendationsFirstSeenUseCase = UpdateRecommendationsFirstSeenUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
    )
}
