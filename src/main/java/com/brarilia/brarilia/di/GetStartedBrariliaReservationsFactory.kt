/*
 * Produces the started-reservations use case, typed as a ComplexUseCase from StorageSource to a
 * list of ReservationEntity, and gives it the session and reservations repositories from the Koin
 * scope. Lookups use name qualifiers derived from the Default implementation classes, and the
 * definition parameters are passed in but never used.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.GetStartedBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetStartedBrariliaReservationsFactory :
    Function2<Scope, DefinitionParameters, ComplexUseCase<StorageSource, List<ReservationEntity>>> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<StorageSource, List<ReservationEntity>> {
        // The arguments are named, so reordering them cannot swap the two repositories.
        return GetStartedBrariliaReservationsUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>()),
            reservationsRepository = scope.get<ReservationsRepository>(named<DefaultReservationsRepository>())
        )
    }
}
