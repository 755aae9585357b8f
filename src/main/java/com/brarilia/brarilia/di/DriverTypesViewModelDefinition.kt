/*
 * Creates a driver types view model from two use cases that Koin resolves by type alone, with no
 * qualifier, so each one needs an unqualified definition for its exact type.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.account.usecase.GetDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveInitialDriverTypeUseCase
import com.brarilia.brarilia.onboarding.regions.viewmodel.DriverTypesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DriverTypesViewModelDefinition : Function2<Scope, DefinitionParameters, DriverTypesViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DriverTypesViewModel {
        return DriverTypesViewModel(
                scope.get<GetDriverTypesUseCase>(),
                scope.get<SaveInitialDriverTypeUseCase>()
        )
    }
}
