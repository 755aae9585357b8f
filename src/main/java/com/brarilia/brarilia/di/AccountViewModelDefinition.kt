/*
 * Supplies AccountViewModel to Koin as a Scope-plus-parameters factory function, wiring it with
 * the current-session, session-update and system-identifier use cases taken from the calling
 * scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.dashboard.viewmodel.AccountViewModel
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition : Function2<Scope, DefinitionParameters, AccountViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountViewModel {
        // A new view model is constructed on every invoke; each dependency must be registered
        // under a TypeQualifier of its own class, and the parameters are ignored.
        return AccountViewModel(
                getCurrentUserSessionUseCase = scope.get(qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class)),
                updateUserSessionUseCase = scope.get(qualifier = TypeQualifier(UpdateUserSessionUseCase::class)),
                getSystemIdentifierUseCase = scope.get(qualifier = TypeQualifier(GetSystemIdentifierUseCase::class))
        )
    }
}
