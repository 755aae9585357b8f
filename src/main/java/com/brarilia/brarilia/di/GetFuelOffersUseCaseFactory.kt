/*
 * Supplies the fuel-offers use case to Koin as a definition function. Each call to invoke builds a
 * GetFuelOffersUseCase around the reservations repository resolved from the scope. The result is
 * typed as ComplexUseCase<NearFuelOffersParams, FuelOfferComparisonEntity>, so consumers depend on
 * that interface rather than the concrete class.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.truckstops.entity.FuelOfferComparisonEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetFuelOffersUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.NearFuelOffersParams
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetFuelOffersUseCaseFactory : Function2<Scope, DefinitionParameters, ComplexUseCase<NearFuelOffersParams,
    FuelOfferComparisonEntity>> {
  /**
   * Parameters are ignored, and the repository is resolved under the DefaultReservationsRepository
   * type qualifier.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<NearFuelOffersParams,
      FuelOfferComparisonEntity> = GetFuelOffersUseCase(
    scope.get<ReservationsRepository>(
      qualifier = TypeQualifier(DefaultReservationsRepository::class),
    ),
  )
}
