/*
 * Gives Koin a definition function for a use case that takes a TransactionEntity and returns a
 * Boolean. It is backed by the reservations repository under the DefaultReservationsRepository
 * qualifier, the same binding DeleteReservationDefinition resolves.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromBrariliaTransactionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateReservationFromBrariliaTransactionDefinition :
    (Scope, DefinitionParameters) -> ComplexUseCase<TransactionEntity, Boolean> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<TransactionEntity, Boolean> {
        // The parameters go unused, and every invocation constructs a new use case. Koin fails the
        // lookup if no binding has that qualifier.
        return UpdateReservationFromBrariliaTransactionUseCase(scope.get<ReservationsRepository>(qualifier = TypeQualifier(DefaultReservationsRepository::class)))
    }
}
