/*
 * Builds the use case that turns GetReservationParams into a ReservationEntity from a session
 * repository and a reservations repository held in the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The session repository goes first and the reservations repository second, each looked up under
 * the qualifier named after its default class. The definition parameters are discarded, so values
 * passed at lookup never reach the use case.
 */
internal val GetReservationByIdDefinition: (Scope, DefinitionParameters) -> ComplexUseCase<GetReservationParams, ReservationEntity> = { scope, _ ->
    GetReservationByIdUseCase(
        scope.get<SessionRepository>(named<DefaultSessionRepository>()),
        scope.get<ReservationsRepository>(named<DefaultReservationsRepository>())
    )
}
