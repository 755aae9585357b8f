/*
 * Builds a FirstPurchasePromotionViewModel by resolving its three collaborators from a Koin scope
 * and passing them to the constructor by name. Because invoke is an operator, callers can write
 * FirstPurchasePromotionViewModelFactory(scope, params) as if it were a function call.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.usecase.UpdateGuestInfoUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.promotions.usecase.UpdateFirstPurchasePromoLastSeenUseCase
import com.brarilia.brarilia.promotions.viewmodel.FirstPurchasePromotionViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object FirstPurchasePromotionViewModelFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): FirstPurchasePromotionViewModel {
        // The String argument type is erased at lookup, so the
        // UpdateFirstPurchasePromoLastSeenUseCase qualifier alone selects this binding.
        val updateFirstPurchasePromoLastSeenUseCase =
            scope.get<ComplexUseCase<String, Boolean>>(qualifier = TypeQualifier(UpdateFirstPurchasePromoLastSeenUseCase::class))
        // Fetched by its own class with no qualifier, so it matches the definition registered for
        // exactly that type.
        val updateGuestInfoUseCase =
            scope.get<UpdateGuestInfoUseCase>()
        // ErrorHandler is the requested type and BaseErrorHandler is only the qualifier, so the
        // binding must be keyed by both.
        val baseErrorHandler =
            scope.get<ErrorHandler>(qualifier = TypeQualifier(BaseErrorHandler::class))
        // The constructor's parameter names differ from the locals: the last-seen use case goes in
        // as updateFirstPurchasePromoOnBoardingUseCase and the guest-info one as
        // saveGuestInfoUseCase.
        return FirstPurchasePromotionViewModel(
            updateFirstPurchasePromoOnBoardingUseCase = updateFirstPurchasePromoLastSeenUseCase,
            saveGuestInfoUseCase = updateGuestInfoUseCase,
            errorHandler = baseErrorHandler
        )
    }
}
