/*
 * Builds the use case that reads the recommendations first-seen state, supplying it with the
 * session repository resolved from the Koin scope under the default session class qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecommendationsFirstSeenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetRecommendationsFirstSeenUseCaseFactory
    : Function2<Scope, DefinitionParameters, GetRecommendationsFirstSeenUseCase> {
    // Each call constructs a new use case; the repository it receives is whatever Koin's session
    // definition provides.
    override fun invoke(scope: Scope, params: DefinitionParameters): GetRecommendationsFirstSeenUseCase = GetRecommendationsFirstSeenUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class))
    )
}
