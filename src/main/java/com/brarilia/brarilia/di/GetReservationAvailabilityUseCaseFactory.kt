/*
 * Builds the reservation-availability use case from three repositories: session, system and
 * reservations. Each is fetched from the Koin scope by a type qualifier on its Default class. The
 * result is a SimpleUseCase of Boolean, which, unlike the ComplexUseCase types, carries no input
 * type parameter.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetReservationAvailabilityUseCaseFactory : Function2<Scope, DefinitionParameters, SimpleUseCase<Boolean>> {
    override fun invoke(scope: Scope, p2: DefinitionParameters)
    : SimpleUseCase<Boolean> {
        val sessionRepository: SessionRepository =
            scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class))
        val systemRepository: SystemRepository =
            scope.get(qualifier = TypeQualifier(DefaultSystemRepository::class))
        val reservationsRepository: ReservationsRepository =
            scope.get(qualifier = TypeQualifier(DefaultReservationsRepository::class))
        // Arguments are passed by position in the order session, system, reservations, so this
        // call must keep the constructor's parameter order.
        return GetReservationAvailabilityUseCase(sessionRepository, systemRepository, reservationsRepository)
    }
}
