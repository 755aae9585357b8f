/*
 * Supplies the use case that turns a list of truck stops into a fuel price interval. The object's
 * invoke signature matches Koin's scope-plus-parameters definition function, so it can be passed
 * wherever such a definition is expected.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.FuelPricesInterval
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetFuelOffersIntervalUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FuelOffersIntervalDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<List<TruckStopEntity>, FuelPricesInterval>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<List<TruckStopEntity>, FuelPricesInterval> {
        // Needs nothing from the scope or the parameters, and each invoke call constructs a fresh
        // instance.
        return GetFuelOffersIntervalUseCase()
    }
}
