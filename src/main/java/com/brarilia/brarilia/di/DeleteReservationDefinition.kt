/*
 * Gives Koin a definition function that builds a use case taking a String and returning a Boolean.
 * The use case is wired to the reservations repository registered under the
 * DefaultReservationsRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.DeleteReservationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object DeleteReservationDefinition :
    (Scope, DefinitionParameters) -> ComplexUseCase<String, Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<String, Boolean> {
        // The definition parameters go unused, and each call constructs a new use case. Koin
        // throws if no binding carries this qualifier.
        return DeleteReservationUseCase(scope.get<ReservationsRepository>(qualifier = TypeQualifier(DefaultReservationsRepository::class)))
    }
}
