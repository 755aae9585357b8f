/*
 * Assembles RewardsViewModel for Koin by first gathering seven use cases into a
 * RewardsUseCaseStore and then pairing that store with the shared BaseErrorHandler. Every
 * dependency is resolved from the scope passed to invoke, and the parameters argument goes unused.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetAllRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetCentsPerGallonsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.rewards.viewmodel.RewardsUseCaseStore
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Its Scope and DefinitionParameters signature matches a Koin definition, so the object itself can
 * be handed to a module declaration.
 */
internal object RewardsViewModelDefinition : Function2<Scope, DefinitionParameters, RewardsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RewardsViewModel {
        // Six use cases are looked up by a TypeQualifier of their own class, while
        // getInvitationCopyUseCase uses a bare get(), whose type is inferred from the store's
        // constructor parameter and which therefore resolves against an unqualified registration.
        // A store registered under some other qualifier would not be found there, and the whole
        // construction would fail.
        return RewardsViewModel(
                useCaseStore = RewardsUseCaseStore(
                        getCurrentUserSessionUseCase = scope.get(qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class)),
                        getAllRewardsUseCase = scope.get(qualifier = TypeQualifier(GetAllRewardsUseCase::class)),
                        updateUserSessionUseCase = scope.get(qualifier = TypeQualifier(UpdateUserSessionUseCase::class)),
                        synchronizeGlobalParametersUseCase = scope.get(qualifier = TypeQualifier(SynchronizeGlobalParametersUseCase::class)),
                        getEarnsAmountUseCase = scope.get(qualifier = TypeQualifier(GetEarnsAmountUseCase::class)),
                        getCentsPerGallonsUseCase = scope.get(qualifier = TypeQualifier(GetCentsPerGallonsUseCase::class)),
                        getInvitationCopyUseCase = scope.get(),
                ),
                errorHandler = scope.get(qualifier = TypeQualifier(BaseErrorHandler::class))
        )
    }
}
