/*
 * Supplies the reservation-synchronizing use case. Invoke resolves the session and reservations
 * repositories from the Koin scope, each through a type qualifier on its Default class, and passes
 * them to SynchronizeBrariliaReservationsUseCase. The result is a ComplexUseCase whose input is a
 * StorageSource and whose output is a list of ReservationEntity.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SynchronizeBrariliaReservationsUseCaseFactory
    : Function2<Scope, DefinitionParameters, ComplexUseCase<StorageSource, List<ReservationEntity>>> {
    override fun invoke(scope: Scope, params: DefinitionParameters)
    : ComplexUseCase<StorageSource, List<ReservationEntity>> {
        // The qualifier, not the declared SessionRepository type alone, decides which binding
        // comes back, so the Default binding must be present in this scope.
        val sessionRepository: SessionRepository = scope
            .get(qualifier = TypeQualifier(DefaultSessionRepository::class))
        val reservationsRepository: ReservationsRepository = scope
            .get(qualifier = TypeQualifier(DefaultReservationsRepository::class))
        return SynchronizeBrariliaReservationsUseCase(sessionRepository, reservationsRepository)
    }
}
