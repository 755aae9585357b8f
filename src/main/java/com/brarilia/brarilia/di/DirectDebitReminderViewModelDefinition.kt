/*
 * Builds a DirectDebitReminderViewModel for Koin and ignores the definition parameters.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitReminderViewModel
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.DirectDebitReminderStore

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DirectDebitReminderViewModelDefinition : Function2<Scope, DefinitionParameters, DirectDebitReminderViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): DirectDebitReminderViewModel {
        // The store is created fresh on each call rather than taken from the scope, and it wraps
        // only the skip-reminder use case, which is resolved by type.
        return DirectDebitReminderViewModel(
            useCaseStore = DirectDebitReminderStore(
                skipDirectDebitReminderUseCase = scope.get()
            )
        )
    }

}
