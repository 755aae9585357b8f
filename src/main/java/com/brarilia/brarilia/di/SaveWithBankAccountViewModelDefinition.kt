/*
 * Gives Koin a recipe for SaveWithBankAccountViewModel around a SaveWithBankAccountStore assembled
 * from other container bindings.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.checkout.viewmodel.SaveWithBankAccountViewModel
import com.brarilia.brarilia.checkout.viewmodel.usecasestore.SaveWithBankAccountStore
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Provides view model instance to dependency container
 */
internal object SaveWithBankAccountViewModelDefinition {

    /**
     * Each get() infers its type from the constructor parameter in its position, so reordering
     * these calls changes what is looked up; the session and parameter use cases must be
     * registered under qualifiers named after their types.
     */
    val definition: Definition<SaveWithBankAccountViewModel>
        get() = {
            SaveWithBankAccountViewModel(
                SaveWithBankAccountStore(
                    get(),
                    get(),
                    get(named<UpdateUserSessionUseCase>()),
                    get(named<SynchronizeGlobalParametersUseCase>()),
                    get(),
                    get(),
                ),
                get(),
                get<ErrorHandler>(named<BaseErrorHandler>())
            )
        }
}
