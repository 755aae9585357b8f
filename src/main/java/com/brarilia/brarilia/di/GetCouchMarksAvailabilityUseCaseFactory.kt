/*
 * Builds the coach-marks availability use case from a Koin scope using session, parameters,
 * truck-stop and geo-services repositories. The first two are resolved with default-class
 * qualifiers and the last two without any qualifier, so each must be registered in the same way it
 * is requested here.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.onboarding.usecase.GetCouchMarksAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetCouchMarksAvailabilityUseCaseFactory
    : Function2<Scope, DefinitionParameters, GetCouchMarksAvailabilityUseCase> {
    // Arguments are positional, so their order must match the use case constructor; the last two
    // lookups resolve only an unqualified definition of that type.
    override fun invoke(scope: Scope, params: DefinitionParameters): GetCouchMarksAvailabilityUseCase = GetCouchMarksAvailabilityUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class)),
            scope.get<TruckStopsRepository>(),
            scope.get<GeoServicesRepository>()
    )
}
