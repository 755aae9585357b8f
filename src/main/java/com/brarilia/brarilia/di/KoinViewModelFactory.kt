/*
 * Builds one view model per integer id, so a single class can stand in for many Koin definition
 * lambdas. Koin calls invoke with the resolving Scope and the call's ParametersHolder. The chosen
 * branch pulls each constructor argument from that scope with get and returns the new object typed
 * as Any. Some branches first pack several resolved use cases into a dependencies object and pass
 * that bundle to the view model. The id is fixed at construction, so each instance always builds
 * the same type. Arguments are evaluated left to right, so a missing definition makes Koin throw
 * at the first lookup it cannot resolve.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.account.viewmodel.dependencies.CompleteProfileDependencies
import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.authentication.viewmodel.LogOutViewModel
import com.brarilia.brarilia.authentication.viewmodel.SessionViewModel
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.card.viewmodel.dependencies.CardAuthDependencies
import com.brarilia.brarilia.card.viewmodel.CardLockViewModel
import com.brarilia.brarilia.checkout.viewmodel.CancellationReasonViewModel
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetPreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetWelcomeScreenVariantsUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.SavePreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.usecase.DisableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.EnableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetNavOnboardingEnabledUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnboardingMagicMomentUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpStageUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.UpdatePartialSignUpStageUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationFuelIntegrationEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOnBoardingDriverRangeEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.CreateFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFirstFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.fuelrecommendation.GetFuelRecommendationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.GetBookingIntentsUseCase
import com.brarilia.brarilia.domain.msa.usecase.CreateMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaApplicationDataUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetSs4ValidationUseCase
import com.brarilia.brarilia.domain.msa.usecase.SubmitMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.UpdateApplicationDataUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.AddFundsFromAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DeleteBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DetachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DisableAutoPayUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EnableAutoPayUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCardInformationUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetExternalBankAccountsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaTopActivityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPinChangeUrlUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetSpendAccountInfoUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.MakePaymentUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateGooglePayOptInStateUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetCancelReservationReasonsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetCreditCardFeeUseCase
import com.brarilia.brarilia.domain.session.usecase.DismissCompleteProfileUpsellUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveCompleteProfileUpsellDismissalDateUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetNavigationEducationalAvailabilityUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetTurnByTurnNavigationUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.UpdateNavigationEducationalViewsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.InitiateTwoFaUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.VerifyTwoFaUseCase
import com.brarilia.brarilia.domain.zendesk.usecase.GetUserAuthenticationForZendeskUseCase
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardSearchViewModel
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel
import com.brarilia.brarilia.login.viewmodel.dependencies.PartialSignUpDependencies
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.WelcomeScreenViewModel
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.dependencies.PaymentSelectorViewModelDependencies
import com.brarilia.brarilia.onboarding.viewmodel.dependencies.OnBoardingDependencies
import com.brarilia.brarilia.onboarding.viewmodel.OnboardingViewModel
import com.brarilia.brarilia.onboarding.viewmodel.WhatBringsYouHereParamsViewModel
import com.brarilia.brarilia.onboarding.viewmodel.WhatBringsYouHereViewModel
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel2
import com.brarilia.brarilia.payment.viewmodel.dependencies.PaymentManagerDependencies
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.AutoPayViewModel
import com.brarilia.brarilia.spendaccount.viewModel.CardDataViewModel
import com.brarilia.brarilia.spendaccount.viewModel.MakePaymentViewModel
import com.brarilia.brarilia.spendaccount.viewModel.MsaApplicationDependencies
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountDetailsViewModel
import com.brarilia.brarilia.stripe.viewmodel.PaymentMethodViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.NavigationEducationViewModel
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel
import com.brarilia.brarilia.twofaverification.TwoFaStateViewModel
import com.brarilia.brarilia.twofaverification.TwoFaViewModel
import com.brarilia.brarilia.verification.viewmodel.PhoneVerificationViewModel
import com.brarilia.brarilia.verification.viewmodel.VerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import com.brarilia.brarilia.notificationsettings.viewmodel.NotificationSettingsViewModel
import com.brarilia.brarilia.radar.RadarClientA
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel

/**
 * Koin definition lambdas for view models and singles; [id] selects which definition this instance builds.
 */
class KoinViewModelFactory(@JvmField val id: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Implementing Function2<Scope, ParametersHolder, Any> gives the same shape as a Koin
     * definition (a Scope receiver plus parameters), so an instance can be passed wherever a
     * definition lambda is expected. when compares id by value, so the order of the branches does
     * not matter. Ids 0 through 28 each have a branch, and any other value, including negatives,
     * falls to the else branch that builds MakePaymentViewModel. Each call constructs a new
     * object; whether that object is reused depends on how the definition is registered.
     */
    override operator fun invoke(p: Scope, params: ParametersHolder): Any = when (id) {
        // The location use case is looked up by the pair (SimpleUseCase, TypeQualifier of
        // GetCurrentLocationCoordinatesUseCase), not by the concrete class, so the registration
        // must use that same pair. Ids 1 and 20 repeat this exact lookup.
        0 -> { TruckStopViewModel(p.get(SimpleUseCase::class, TypeQualifier(GetCurrentLocationCoordinatesUseCase::class), null)) }
        // This branch has seven arguments: the qualified location lookup first, then six lookups
        // by class with no qualifier. An unqualified get matches only a definition registered
        // under that exact class without a qualifier.
        1 -> { TurnByTurnNavigationViewModel(p.get(SimpleUseCase::class, TypeQualifier(GetCurrentLocationCoordinatesUseCase::class), null),p.get(GetTurnByTurnNavigationUseCase::class),p.get(GetFuelRecommendationUseCase::class),p.get(GetTruckStopMinimalByIdUseCase::class),p.get(GetTruckStopDynamicDataUseCase::class),p.get(GetNavigationFuelIntegrationEnabledUseCase::class),p.get(AnalyticsManager::class)) }
        // Ids 2 and 3 both request GetCardInformationUseCase and GetCarrierCreditAccountUseCase.
        // Whether the two view models share one instance of each depends on whether those are
        // registered as singles.
        2 -> { SpendAccountDetailsViewModel(p.get(GetCardInformationUseCase::class),p.get(GetMsaTopActivityUseCase::class),p.get(GetCarrierCreditAccountUseCase::class),p.get(AuthRequirementsUseCase::class)) }
        // Differs from id 2 by taking GetPinChangeUrlUseCase in place of the top-activity and
        // auth-requirement lookups.
        3 -> { CardDataViewModel(p.get(GetCardInformationUseCase::class),p.get(GetPinChangeUrlUseCase::class),p.get(GetCarrierCreditAccountUseCase::class)) }
        // ErrorReporter is resolved with a TypeQualifier on ErrorMessageMapper. Most branches here
        // use that same key, so one registration under that pair serves all of them.
        // EnvironmentManagerImpl is requested by its concrete class and typed as such, unlike ids
        // 7 and 19, which type the result as EnvironmentManager.
        4 -> { PaymentMethodsViewModel2(p.get(GetSpendAccountInfoUseCase::class),p.get(GetExternalBankAccountsUseCase::class),p.get(CashOutAccountUseCase::class),p.get(AddFundsFromAccountUseCase::class),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null),p.get(EnvironmentManagerImpl::class),p.get(LinkBankAccountDependencies::class)) }
        // Nineteen lookups are gathered into a PaymentManagerDependencies bundle built inline, so
        // the view model receives one object instead of nineteen parameters. The bundle itself is
        // constructed anew on every call, even when its members are shared. Three of its members
        // use qualified SimpleUseCase lookups: Stripe credentials, user sync and get user. The
        // four arguments outside the bundle match id 4's error, environment and bank-link lookups,
        // with NetworkMonitor2 added.
        5 -> { PaymentMethodsViewModel(PaymentManagerDependencies(p.get(GetDefaultPaymentMethodUseCase::class),p.get(SavePrimaryPaymentMethodUseCase::class),p.get(SimpleUseCase::class, TypeQualifier(GetStripePaymentCredentialsUseCase::class), null),p.get(DeleteBankAccountUseCase::class),p.get(GetLinkBankAccountTokenUseCase::class),p.get(UpdateLinkBankAccountTokenUseCase::class),p.get(SaveBankAccountUseCase::class),p.get(SimpleUseCase::class, TypeQualifier(SyncUserUseCase::class), null),p.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null),p.get(UpdateBankAccountItemUseCase::class),p.get(EditCreditCardsAvailabilityUseCase::class),p.get(GetAllPaymentMethodsUseCase::class),p.get(SyncAllPaymentMethodsUseCase::class),p.get(GetFuelCardFleetUseCase::class),p.get(GetFirstFleetCardUseCase::class),p.get(GetSurchargeEnabledUseCase::class),p.get(DetachStripePaymentMethodUseCase::class),p.get(UpdateGooglePayOptInStateUseCase::class),p.get(AppLoggerImpl::class)),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null),p.get(EnvironmentManagerImpl::class),p.get(NetworkMonitor2::class),p.get(LinkBankAccountDependencies::class)) }
        // The user lookup uses SimpleUseCase qualified by GetUserUseCase, the same key that ids 5,
        // 8 and 21 use.
        6 -> { PhoneVerificationViewModel(p.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null),p.get(RequestPhoneNumberVerificationUseCase::class),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)) }
        // Resolves three qualified SimpleUseCase lookups (user, global parameters, user sync)
        // alongside the verify and resend code use cases. Each of these must be registered under
        // its own SimpleUseCase/qualifier pair.
        8 -> { VerificationViewModel(p.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null),p.get(VerifyPhoneVerificationCodeUseCase::class),p.get(ResendVerificationCodeUseCase::class),p.get(SimpleUseCase::class, TypeQualifier(SynchronizeGlobalParametersUseCase::class), null),p.get(SimpleUseCase::class, TypeQualifier(SyncUserUseCase::class), null),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)) }
        // Both arguments are plain class lookups with no qualifier.
        9 -> { NavigationEducationViewModel(p.get(GetNavigationEducationalAvailabilityUseCase::class),p.get(UpdateNavigationEducationalViewsUseCase::class)) }
        // The qualifier names the same class that is requested, so InitiateTwoFaUseCase and
        // VerifyTwoFaUseCase must be registered with that qualifier; an unqualified registration
        // of either would not match. TwoFaStateUseCase is requested without a qualifier.
        10 -> { TwoFaViewModel(p.get(InitiateTwoFaUseCase::class, TypeQualifier(InitiateTwoFaUseCase::class), null),p.get(VerifyTwoFaUseCase::class, TypeQualifier(VerifyTwoFaUseCase::class), null),p.get(AuthRequirementsUseCase::class),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null),p.get(TwoFaStateUseCase::class)) }
        // Uses the same TwoFaStateUseCase key as id 10.
        11 -> { TwoFaStateViewModel(p.get(TwoFaStateUseCase::class)) }
        // UpdateUserUseCase is resolved through the ComplexUseCase base type rather than
        // SimpleUseCase. The bundle holds the four profile-upsell lookups, while the error
        // reporter is passed beside it as a second argument.
        12 -> { CompleteProfileViewModel(CompleteProfileDependencies(p.get(GetCompleteProfileUpsellAvailabilityUseCase::class),p.get(ComplexUseCase::class, TypeQualifier(UpdateUserUseCase::class), null),p.get(SaveCompleteProfileUpsellDismissalDateUseCase::class),p.get(DismissCompleteProfileUpsellUseCase::class)),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)) }
        // Takes a single unqualified lookup for the cancellation reasons.
        13 -> { CancellationReasonViewModel(p.get(GetCancelReservationReasonsUseCase::class)) }
        // Uses the same qualified Stripe credentials key, SavePrimaryPaymentMethodUseCase and
        // SyncAllPaymentMethodsUseCase lookups as id 5, but receives them directly rather than
        // through a bundle.
        15 -> { PaymentMethodViewModel(p.get(SimpleUseCase::class, TypeQualifier(GetStripePaymentCredentialsUseCase::class), null),p.get(SavePrimaryPaymentMethodUseCase::class),p.get(SyncAllPaymentMethodsUseCase::class),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)) }
        // All four lookups go into PaymentSelectorViewModelDependencies, which is the view model's
        // only argument.
        16 -> { PaymentSelectorViewModel(PaymentSelectorViewModelDependencies(p.get(UpdatePaymentSelectionStateUseCase::class),p.get(GetCreditCardFeeUseCase::class),p.get(GetWhatBringsYouHereParamsUseCase::class),p.get(GetReferralSourcesVariantUseCase::class))) }
        // Takes one unqualified lookup and no error reporter.
        17 -> { WelcomeScreenViewModel(p.get(GetWelcomeScreenVariantsUseCase::class)) }
        // The logout use case is resolved through ComplexUseCase qualified by LogoutUserUseCase.
        18 -> { LogOutViewModel(p.get(ComplexUseCase::class, TypeQualifier(LogoutUserUseCase::class), null)) }
        // The third branch to use the qualified location key, combined with truck equipment
        // params, booking intents and the AI availability flag.
        20 -> { LoadBoardSearchViewModel(p.get(SimpleUseCase::class, TypeQualifier(GetCurrentLocationCoordinatesUseCase::class), null),p.get(GetTruckEquipmentParamsUseCase::class),p.get(GetBookingIntentsUseCase::class),p.get(GetLoadBoardAiAvailabilityUseCase::class),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)) }
        // Needs only the qualified get-user lookup.
        21 -> { SessionViewModel(p.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null)) }
        // Twenty-two positional lookups are followed by two named arguments, errorManager and
        // fraudAnalytics, which bind to those parameters by name. Three ComplexUseCase lookups
        // differ only by qualifier (CreateUserUseCase, SaveNotificationSettingUseCase and
        // GetUserAuthenticationForZendeskUseCase), so each resolves a separate definition. The
        // Stripe credentials key matches the one used by ids 5 and 15.
        22 -> { SignUpViewModel(PartialSignUpDependencies(p.get(GetPartialSignUpStageUseCase::class),p.get(GetDriverTypeUseCase::class),p.get(SaveDriverTypeUseCase::class),p.get(GetPreRegisteredUserUseCase::class),p.get(SavePreRegisteredUserUseCase::class),p.get(GetReferralCodeUseCase::class),p.get(UpdatePartialSignUpStageUseCase::class),p.get(ComplexUseCase::class, TypeQualifier(CreateUserUseCase::class), null),p.get(UpdatePushNotificationTokenUseCase::class),p.get(GetPushNotificationTokenUseCase::class),p.get(SimpleUseCase::class, TypeQualifier(GetStripePaymentCredentialsUseCase::class), null),p.get(GetOnBoardingVariantUseCase::class),p.get(ComplexUseCase::class, TypeQualifier(SaveNotificationSettingUseCase::class), null),p.get(GetDriverRangeUseCase::class),p.get(AuthRequirementsUseCase::class),p.get(GetAllDriverTypesUseCase::class),p.get(GetWhatBringsYouHereParamsUseCase::class),p.get(GetReferralSourcesVariantUseCase::class),p.get(GetTruckFuelParamsUseCase::class),p.get(GetWhatBringsYouHereParamsUseCase::class),p.get(UpdatePaymentSelectionStateUseCase::class),p.get(ComplexUseCase::class, TypeQualifier(GetUserAuthenticationForZendeskUseCase::class), null),errorManager = p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null),fraudAnalytics = p.get(CompositeFraudTracker::class))) }
        // Six onboarding lookups form the OnBoardingDependencies bundle.
        // SaveWhatBringsYouHereParamsUseCase is requested only in this branch.
        23 -> { OnboardingViewModel(OnBoardingDependencies(p.get(GetOnBoardingVariantUseCase::class),p.get(GetOnBoardingDriverRangeEnabledUseCase::class),p.get(GetOnboardingMagicMomentUseCase::class),p.get(GetNavOnboardingEnabledUseCase::class),p.get(SaveWhatBringsYouHereParamsUseCase::class),p.get(GetWhatBringsYouHereParamsUseCase::class))) }
        // Ids 24 and 25 take the same single dependency and differ only in the view model class
        // they build.
        24 -> { WhatBringsYouHereParamsViewModel(p.get(GetWhatBringsYouHereParamsUseCase::class)) }
        25 -> { WhatBringsYouHereViewModel(p.get(GetWhatBringsYouHereParamsUseCase::class)) }
        // CardAuthDependencies holds the disable and enable use cases and the error reporter, so
        // here the error reporter goes inside the bundle rather than beside it as in id 12.
        26 -> { CardLockViewModel(CardAuthDependencies(p.get(DisableCardUseCase::class),p.get(EnableCardUseCase::class),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null))) }
        // Nine lookups, including fleet lookup and creation and the error reporter, are packed
        // into MsaApplicationDependencies.
        27 -> { BeneficialOwnerViewModel(MsaApplicationDependencies(p.get(SubmitMsaApplicationUseCase::class),p.get(GetMsaApplicationUseCase::class),p.get(GetMsaApplicationDataUseCase::class),p.get(UpdateApplicationDataUseCase::class),p.get(GetSs4ValidationUseCase::class),p.get(CreateMsaApplicationUseCase::class),p.get(GetFirstFleetUseCase::class),p.get(CreateFleetUseCase::class),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null))) }
        // The else branch also requests EnableAutoPayUseCase, so any id outside 0..28 still needs
        // it to be registered.
        28 -> { AutoPayViewModel(p.get(EnableAutoPayUseCase::class),p.get(DisableAutoPayUseCase::class)) }
        // SaveNotificationSettingUseCase is resolved through the same ComplexUseCase/qualifier
        // pair as in id 22. RadarClientA is requested by class with no qualifier.
        14 -> { NotificationSettingsViewModel(p.get(SimpleUseCase::class, TypeQualifier(SyncUserUseCase::class), null),p.get(ComplexUseCase::class, TypeQualifier(SaveNotificationSettingUseCase::class), null),p.get(RadarClientA::class),p.get(ErrorReporter::class, TypeQualifier(ErrorMessageMapper::class), null)) }
        // The type argument makes get return EnvironmentManager while the lookup key is
        // EnvironmentManagerImpl, so the definition must be registered under the implementation
        // class. The coroutine scope is read from the resolved FrameworkDependencies at
        // construction, so the view model receives that scope object, not the holder.
        7 -> { PaymentMethodsPusherViewModel(p.get<EnvironmentManager>(EnvironmentManagerImpl::class),p.get<FrameworkDependencies>(FrameworkDependencies::class).coroutineScope) }
        // Same two arguments as id 7, so both view models receive the coroutineScope of whichever
        // FrameworkDependencies the scope resolves.
        19 -> { DriverReservationViewModel(p.get<EnvironmentManager>(EnvironmentManagerImpl::class),p.get<FrameworkDependencies>(FrameworkDependencies::class).coroutineScope) }
        else -> { MakePaymentViewModel(p.get(EnableAutoPayUseCase::class),p.get(MakePaymentUseCase::class)) }
    }
}
