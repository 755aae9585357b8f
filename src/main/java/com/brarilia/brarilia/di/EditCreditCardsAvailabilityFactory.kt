/*
 * Builds an EditCreditCardsAvailabilityUseCase for Koin. It resolves a session repository and a
 * reservations repository from the scope passed in, and passes them in that order.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object EditCreditCardsAvailabilityFactory : Function2<Scope, DefinitionParameters, EditCreditCardsAvailabilityUseCase> {

    /**
     * Each lookup names a TypeQualifier built from its default implementation class. It succeeds
     * only if a definition was registered under that same qualifier; otherwise scope.get throws
     * and no use case is built.
     */
    override operator fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters,
    ): EditCreditCardsAvailabilityUseCase =
        EditCreditCardsAvailabilityUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null),
            scope.get<ReservationsRepository>(qualifier = TypeQualifier(DefaultReservationsRepository::class), parameters = null),
        )
}
