/*
 * Gives the Koin container a recipe that assembles CompleteProfileViewModel and its
 * CompleteProfileStore from other container bindings.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel
import com.brarilia.brarilia.account.viewmodel.usecasestore.CompleteProfileStore
import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Provides view model instance to dependency container
 */
internal object CompleteProfileViewModelDefinition {

    /**
     * Plain get() calls resolve by the expected parameter type, while the use case and the error
     * handler come from bindings registered under qualifiers named after UpdateUserUseCase and
     * BaseErrorHandler.
     */
    val definition: Definition<CompleteProfileViewModel>
        get() = {
            CompleteProfileViewModel(
                CompleteProfileStore(
                    get(),
                    get(named<UpdateUserUseCase>()),
                    get(),
                    get(),
                ),
                get<ErrorHandler>(named<BaseErrorHandler>())
            )
        }
}
