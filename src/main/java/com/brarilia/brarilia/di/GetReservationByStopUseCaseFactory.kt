/*
 * Creates the stop-based reservation lookup use case. Invoke pulls the reservations and session
 * repositories out of the Koin scope by type qualifiers on their Default classes. It returns
 * GetReservationByStopUseCase, typed as a ComplexUseCase from String to ReservationEntity.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByStopUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetReservationByStopUseCaseFactory
    : Function2<Scope, DefinitionParameters, ComplexUseCase<String, ReservationEntity>> {
    override fun invoke(scope: Scope, params: DefinitionParameters)
    : ComplexUseCase<String, ReservationEntity> {
        val reservationsRepository: ReservationsRepository =
            scope.get(qualifier = TypeQualifier(DefaultReservationsRepository::class))
        val sessionRepository: SessionRepository =
            scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class))
        // The repositories are resolved reservations first but passed session first, which matches
        // the constructor's parameter order. A fresh use case is returned on each invoke.
        return GetReservationByStopUseCase(sessionRepository, reservationsRepository)
    }

}
