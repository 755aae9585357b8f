/*
 * Koin-style definition producing the use case that maps fuel purchase form parameters to a form
 * entity, built without any dependency from the container.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.FuelPurchaseFormEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetFuelPurchaseInfoUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.FuelPurchaseFormParams

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FuelPurchaseInfoDefinition : Function2<Scope, DefinitionParameters, ComplexUseCase<FuelPurchaseFormParams, FuelPurchaseFormEntity>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<FuelPurchaseFormParams, FuelPurchaseFormEntity> {
        // Scope and parameters go unused, and every call returns a newly constructed use case.
        return GetFuelPurchaseInfoUseCase()
    }
}
