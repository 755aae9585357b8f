/*
 * Assembles the reservation-creating use case. Invoke resolves the session and reservations
 * repositories from the Koin scope, each by a type qualifier on its Default class. It returns
 * RegisterReservationUseCase as a ComplexUseCase that takes CreateReservationParams and yields a
 * ReservationEntity.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.RegisterReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RegisterReservationUseCaseFactory
    : Function2<Scope, DefinitionParameters, ComplexUseCase<CreateReservationParams, ReservationEntity>> {
    // The object has no fields, so one instance serves every call, and each invoke yields a
    // separate use case built from whatever the scope returns.
    override fun invoke(scope: Scope, params: DefinitionParameters)
    : ComplexUseCase<CreateReservationParams, ReservationEntity> {
        val sessionRepository: SessionRepository =
            scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class))
        val reservationsRepository: ReservationsRepository =
            scope.get(qualifier = TypeQualifier(DefaultReservationsRepository::class))
        return RegisterReservationUseCase(sessionRepository, reservationsRepository)
    }

}
