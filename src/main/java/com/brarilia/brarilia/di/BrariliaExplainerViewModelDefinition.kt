/*
 * Builds a BrariliaExplainerViewModel for Koin from one dependency resolved by type from the
 * scope, and ignores the definition parameters.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.help.viewmodel.BrariliaExplainerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrariliaExplainerViewModelDefinition : Function2<Scope, DefinitionParameters, BrariliaExplainerViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BrariliaExplainerViewModel {
        return BrariliaExplainerViewModel(
            setupPaymentMethodAvailabilityUseCase = scope.get()
        )
    }

}
