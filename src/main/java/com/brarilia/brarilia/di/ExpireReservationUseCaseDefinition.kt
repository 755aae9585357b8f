/*
 * Builds the reservation-expiry use case for Koin by resolving the reservations repository
 * registered under the DefaultReservationsRepository type qualifier and passing it to the use case
 * constructor.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.ExpireReservationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ExpireReservationUseCaseDefinition :
    Function2<Scope, DefinitionParameters, ComplexUseCase<ReservationEntity, Boolean>> {
    /**
     * The inferred return type ExpireReservationUseCase must be a subtype of
     * ComplexUseCase<ReservationEntity, Boolean> for this override to compile, and Koin throws if
     * no repository is registered under that exact qualifier.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ExpireReservationUseCase(
            scope.get<ReservationsRepository>(qualifier = TypeQualifier(DefaultReservationsRepository::class))
        )
}
