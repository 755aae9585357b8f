/*
 * Creates SaveTruckStopSearchUseCase, which takes a TruckStopEntity and reports a Boolean, around
 * the TruckStopsRepository resolved without a qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.SaveTruckStopSearchUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveTruckStopSearchDefinition : Function2<
        Scope,
        DefinitionParameters,
        ComplexUseCase<TruckStopEntity, Boolean>
> {
    /**
     * This uses the same unqualified TruckStopsRepository lookup as the search and recent-stops
     * definitions, so all three resolve the same repository definition.
     */
    override fun invoke(
        scope: Scope, parameters: DefinitionParameters,
    ) = SaveTruckStopSearchUseCase(
        scope.get<TruckStopsRepository>()
    )
}
