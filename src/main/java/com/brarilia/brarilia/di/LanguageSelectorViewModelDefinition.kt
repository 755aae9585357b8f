package com.brarilia.brarilia.di

import com.brarilia.brarilia.account.viewmodel.LanguageSelectorViewModel
import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.usecase.GetLanguagesUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

internal object LanguageSelectorViewModelDefinition {

    /**
     * Each read of this getter yields a new lambda. The error handler and update use case resolve
     * only under their named qualifiers; unqualified bindings of those types never match.
     */
    val definition: Definition<LanguageSelectorViewModel>
        get() = {
            // Resolved ahead of the call so the lookups run in the same order as the constructor wiring expects
            val getLanguagesUseCase: GetLanguagesUseCase = get()
            val errorHandler: ErrorHandler = get(named<BaseErrorHandler>())
            LanguageSelectorViewModel(
                getLanguagesUseCase,
                get(named<UpdateUserUseCase>()),
                errorHandler,
            )
        }
}
