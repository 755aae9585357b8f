/*
 * Assembles the reservation-cancelling use case from a Koin scope. Two repositories are fetched,
 * each by a type qualifier naming its Default implementation, and handed to the constructor. The
 * result is exposed only as a ComplexUseCase from String to Boolean.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.CancelReservationUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object CancelReservationUseCaseFactory
    : Function2<Scope, DefinitionParameters, ComplexUseCase<String, Boolean>> {
    // Builds a new use case on every call. If no binding exists under one of these qualifiers,
    // scope.get throws rather than returning null.
    override fun invoke(scope: Scope, params: DefinitionParameters): ComplexUseCase<String, Boolean> {
        val sessionRepository: SessionRepository =
            scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class))
        val reservationsRepository: ReservationsRepository =
            scope.get(qualifier = TypeQualifier(DefaultReservationsRepository::class))
        return CancelReservationUseCase(sessionRepository, reservationsRepository)
    }

}
