/*
 * Builds a GetTruckStopsRestrictionAvailabilityUseCase from the session repository bound under the
 * DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.onboarding.usecase.GetTruckStopsRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The lambda's inferred return type is the concrete use case class, with no widening to a base
 * interface.
 */
internal val getTruckStopsRestrictionAvailabilityUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    GetTruckStopsRestrictionAvailabilityUseCase(
        scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
    )
}
