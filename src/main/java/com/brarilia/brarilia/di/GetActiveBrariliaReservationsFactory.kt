/*
 * Wires the active-reservations use case to two repositories from the Koin scope, each chosen by
 * the name qualifier of its Default implementation class. The factory keeps no state, so each
 * invoke builds a new use case over whatever repository instances the scope returns.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Same wiring as GetStartedBrariliaReservationsFactory; only the use case class differs. Parameters
 * are ignored.
 */
internal object GetActiveBrariliaReservationsFactory :
    Function2<Scope, DefinitionParameters, ComplexUseCase<StorageSource, List<ReservationEntity>>> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<StorageSource, List<ReservationEntity>> {
        // Both lookups need a binding whose qualifier is the name of the Default implementation
        // class; an unqualified binding of the same interface would not match.
        return GetActiveBrariliaReservationsUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>()),
            reservationsRepository = scope.get<ReservationsRepository>(named<DefaultReservationsRepository>())
        )
    }
}
