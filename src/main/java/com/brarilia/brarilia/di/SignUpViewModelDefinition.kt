/*
 * Assembles the sign-up view model for Koin. Ten use cases are resolved from the scope, bundled in
 * a store object, and passed along with the base error handler. Lookups mix plain type resolution
 * with type qualifiers named after concrete classes. Each lookup must match how its binding was
 * registered, or resolution fails when the view model is created.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypesUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPhoneNumberVerificationAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupWithPromoAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirsTimeSignupPromoTimeUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromotionUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstTimePromoDiscountUseCase
import com.brarilia.brarilia.domain.session.usecase.GetInitialDriverTypeUseCase
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel
import com.brarilia.brarilia.login.viewmodel.usecasestore.SignupViewModelUseCaseStore
import com.brarilia.brarilia.usecase.pushnotification.UpdateUserNotificationTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SignUpViewModelDefinition : (Scope, DefinitionParameters) -> SignUpViewModel {

    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SignUpViewModel {

        val gdtuc = scope.get<GetDriverTypesUseCase>()
        // Requested as the base complex use case, so the user-creation qualifier is what selects
        // the binding.
        val cuc = scope.get<ComplexUseCase>(TypeQualifier(CreateUserUseCase::class))
        val suc = scope.get<SimpleUseCase>(TypeQualifier(GetStripePaymentCredentialsUseCase::class))
        // The qualifier names the same class as the requested type, so the binding must carry that
        // qualifier; a binding keyed by type alone would not match this lookup.
        val uuntuc = scope.get<UpdateUserNotificationTokenUseCase>(TypeQualifier(UpdateUserNotificationTokenUseCase::class))
        val gidtuc = scope.get<GetInitialDriverTypeUseCase>()
        val gfppuc = scope.get<GetFirstPurchasePromotionUseCase>(TypeQualifier(GetFirstPurchasePromotionUseCase::class))
        val gftpduc = scope.get<GetFirstTimePromoDiscountUseCase>()
        val gswpauc = scope.get<GetSignupWithPromoAvailabilityUseCase>()
        val gftsptuc = scope.get<GetFirsTimeSignupPromoTimeUseCase>()
        val gpnvauc = scope.get<GetPhoneNumberVerificationAvailabilityUseCase>()

        // Arguments are passed by position, so their order must follow the store constructor's
        // parameter list.
        val usecaseStore = SignupViewModelUseCaseStore(
            gdtuc,
            cuc,
            suc,
            uuntuc,
            gidtuc,
            gfppuc,
            gftpduc,
            gswpauc,
            gftsptuc,
            gpnvauc
        )

        // The error handler is looked up by its interface under the base handler's qualifier.
        val baseErrorHandler = scope.get<ErrorHandler>(TypeQualifier(BaseErrorHandler::class))

        return SignUpViewModel(usecaseStore, baseErrorHandler)
    }
}
