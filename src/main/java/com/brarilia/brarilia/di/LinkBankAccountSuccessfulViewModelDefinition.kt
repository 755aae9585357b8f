/*
 * Builds a LinkBankAccountSuccessfulViewModel for Koin from two update use cases, a
 * current-session reader and an error handler. Each one is resolved with an explicit generic type
 * plus a qualifier named after a concrete class, so its registration must match both the type and
 * the name.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.directdebit.viewmodel.LinkBankAccountSuccessfulViewModel
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LinkBankAccountSuccessfulViewModelDefinition : Function2<Scope, DefinitionParameters, LinkBankAccountSuccessfulViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): LinkBankAccountSuccessfulViewModel {
        // The two session use cases share the type SimpleUseCase<UserEntity>. Only their
        // qualifiers, UpdateUserSessionUseCase and GetCurrentUserSessionUseCase, tell Koin which
        // instance to supply, so swapping the names would still compile but would exchange the
        // instances.
        return LinkBankAccountSuccessfulViewModel(
            updateUserUseCase = scope.get<ComplexUseCase<UserDataParams, UserEntity>>(named<UpdateUserUseCase>()),
            updateUserSessionUseCase = scope.get<SimpleUseCase<UserEntity>>(named<UpdateUserSessionUseCase>()),
            getCurrentUserSessionUseCase = scope.get<SimpleUseCase<UserEntity>>(named<GetCurrentUserSessionUseCase>()),
            errorHandler = scope.get<ErrorHandler>(named<BaseErrorHandler>())
        )
    }

}
