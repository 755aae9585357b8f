package com.brarilia.brarilia.di

import com.brarilia.brarilia.account.viewmodel.ChangePasswordViewModel
import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel
import com.brarilia.brarilia.account.viewmodel.AccountViewModel
import com.brarilia.brarilia.account.viewmodel.ReferralViewModel
import com.brarilia.brarilia.account.viewmodel.ResetPasswordViewModel
import com.brarilia.brarilia.admintools.viewmodel.AdminToolsViewModel
import com.brarilia.brarilia.admintools.viewmodel.EnvironmentSelectionViewModel
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.analytics.firebase.FirebasePerformanceTracker
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.analytics.dalratix.DalratixDeviceCallback
import com.brarilia.brarilia.authentication.viewmodel.LogOutViewModel
import com.brarilia.brarilia.authentication.viewmodel.SessionViewModel
import com.brarilia.brarilia.base.CompatibilityBridge
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.LauncherViewModelDependencies
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.card.viewmodel.CardLockViewModel
import com.brarilia.brarilia.checkout.viewmodel.CancellationReasonViewModel
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModel
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModelC
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.dashboard.viewmodel.DashboardViewModel
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.deeplink.viewmodel.DeepLinkViewModel
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.base.PerformanceTracker
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.fleet.viewmodel.FleetListViewModel
import com.brarilia.brarilia.fleet.viewmodel.FleetMemberViewModel
import com.brarilia.brarilia.fleet.viewmodel.FleetViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionReceiptViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionsViewModel
import com.brarilia.brarilia.fuelsearch.mapper.ApplicationContextHolder
import com.brarilia.brarilia.fuelsearch.mapper.RouteDescriptionMapper
import com.brarilia.brarilia.fuelsearch.viewmodel.AmenitiesFilterViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.TruckStopsViewModel
import com.brarilia.brarilia.invite.viewmodel.InvitationViewModel
import com.brarilia.brarilia.invitationaccepted.viewmodel.InvitationAcceptedViewModel
import com.brarilia.brarilia.location.viewmodel.LocationSearchViewModel
import com.brarilia.brarilia.loadboard.mapper.LoadSearchMapper
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardSearchViewModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardViewModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadDetailViewModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadSearchViewModel
import com.brarilia.brarilia.loadboard.viewmodel.QuoteViewModel
import com.brarilia.brarilia.loadboard.viewmodel.TruckParamsViewModel
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.login.viewmodel.MagicLinkLoginViewModel
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetViewModel
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel2
import com.brarilia.brarilia.login.viewmodel.UserExperienceViewModel
import com.brarilia.brarilia.navigation.viewmodel.NavigationViewModel
import com.brarilia.brarilia.notificationsettings.viewmodel.NotificationSettingsViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.DriverDistanceViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnBoardingPageViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnBoardingStateViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModelC
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.WelcomeScreenViewModel
import com.brarilia.brarilia.onboarding.viewmodel.OnboardingViewModel
import com.brarilia.brarilia.onboarding.viewmodel.WhatBringsYouHereParamsViewModel
import com.brarilia.brarilia.onboarding.viewmodel.WhatBringsYouHereViewModel
import com.brarilia.brarilia.parking.viewmodel.ParkingViewModel
import com.brarilia.brarilia.parking.viewmodel.UpdateParkingStatusViewModel
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel2
import com.brarilia.brarilia.payment.viewmodel.PaymentViewModel
import com.brarilia.brarilia.platform.DefaultAppInformationManager
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import com.brarilia.brarilia.pushnotification.PushNotificationSubscriberObserver
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel
import com.brarilia.brarilia.radar.RadarClientA
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel2
import com.brarilia.brarilia.route.mapper.LocationToMyLocationMapper
import com.brarilia.brarilia.route.mapper.RouteStopMapper
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.route.viewmodel.RouteSearchViewModel
import com.brarilia.brarilia.referral.viewmodel.SaveLastReferralSkipViewModel
import com.brarilia.brarilia.settings.viewmodel.SettingsViewModel
import com.brarilia.brarilia.spendaccount.viewModel.AutoPayViewModel
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.CardDataViewModel
import com.brarilia.brarilia.spendaccount.viewModel.MakePaymentViewModel
import com.brarilia.brarilia.spendaccount.viewModel.MsaActivityPagerProvider
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountDetailsViewModel
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountStateViewModel
import com.brarilia.brarilia.spendaccount.viewModel.StatementsViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ZendeskEnabledViewModel
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel
import com.brarilia.brarilia.stripe.viewmodel.PaymentMethodViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopSearchViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel2
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.NavigationEducationViewModel
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel
import com.brarilia.brarilia.twofaverification.TwoFaStateViewModel
import com.brarilia.brarilia.twofaverification.TwoFaViewModel
import com.brarilia.brarilia.verification.viewmodel.PhoneVerificationViewModel
import com.brarilia.brarilia.verification.viewmodel.VerificationViewModel
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationUpdatesViewModel
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationViewModel
import com.brarilia.brarilia.savings.viewmodel.SavingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each definition is built lazily on first request, not when the module loads. Lookup is keyed by
 * class, so every type below must be registered once per qualifier.
 */
val appModule = module {
    //singleton
    single { NotificationDependencies() }
    // Bound so code asking for PerformanceTracker and code asking for the concrete tracker share
    // one instance.
    single { FirebasePerformanceTracker() } bind PerformanceTracker::class
    single { LauncherViewModelDependencies() }
    single { AmplitudeAnalyticsManager() }
    // ExperimentsManager lookups return this same instance, so experiment state is shared
    // app-wide.
    single { AmplitudeExperimentsManager() } bind ExperimentsManager::class
    // Declared with single, not viewModel, so it is not tied to any screen's ViewModelStore. One
    // instance lives as long as the Koin context and is shared by every screen that injects it.
    single { PaymentMethodsPusherViewModel() }
    single { DriverReservationViewModel() }
    // The qualifier is part of this definition's key. Lookups of either the concrete class or the
    // bound interface may need to pass the same name to resolve it.
    single(named<DefaultAppInformationManager>()) { DefaultAppInformationManager() } bind AppInformationManager::class
    // Registered as an AnalyticsListener under its own name, so another listener can be added
    // beside it without clashing.
    single(named<EmbraceTracker>()) { EmbraceTracker() } bind AnalyticsListener::class
    single { AnalyticsManager() }
    // The same single instance serves lookups of ErrorMessageMapper under this name and of
    // ErrorReporter. State set through one type is visible through the other.
    single(named<ErrorMessageMapper>()) { ErrorMessageMapper() } bind ErrorReporter::class

    //factory
    
    factory { CompatibilityBridge() }
    factory { NetworkMonitor2() }
    // This is a single, so every EnvironmentManager lookup returns the same instance and an
    // environment change is seen everywhere.
    single { EnvironmentManagerImpl() } bind EnvironmentManager::class
    single { AppLoggerImpl() } bind AppLogger::class
    single { RadarClientA() }
    single { PushNotificationSubscriberObserver() }

    // Shared so the screens that inject it see the same dependency state.
    single { LinkBankAccountDependencies() }
    single { ApplicationContextHolder() }
    single { LocationToMyLocationMapper() }
    single { RouteStopMapper() }
    single { RouteDescriptionMapper() }

    //viewmodel
    viewModel { CheckoutViewModel() }
    viewModel { UserExperienceViewModel() }
    viewModel { ChangePasswordViewModel() }
    viewModel { RequestPasswordResetViewModel() }
    viewModel { ResetPasswordViewModel() }
    viewModel { RewardsViewModel2() }
    viewModel { ReferralViewModel() }
    viewModel { SignUpViewModel2() }
    viewModel { SettingsViewModel() }
    viewModel { AccountViewModel() }
    // Fully qualified because the ReferralViewModel imported above comes from the account package.
    // Koin keys by class, so the two are separate definitions.
    viewModel { com.brarilia.brarilia.referral.viewmodel.ReferralViewModel() }
    viewModel { RewardsViewModel() }
    viewModel { DashboardViewModel() }
    viewModel { FindFuelViewModel() }
    viewModel { AmenitiesFilterViewModel() }
    viewModel { PaymentViewModel() }
    viewModel { TruckStopViewModel2() }
    viewModel { NavigationViewModel() }
    viewModel { TransactionsViewModel() }
    viewModel { TransactionReceiptViewModel() }
    viewModel { SplashViewModel() }
    viewModel { DeepLinkViewModel() }
    viewModel { SaveLastReferralSkipViewModel() }
    viewModel { InvitationViewModel() }
    viewModel { TruckStopSearchViewModel() }
    viewModel { OnBoardingPageViewModel() }
    viewModel { DriverDistanceViewModel() }
    // OnboardingPagesViewModelC and OnboardingPagesViewModel are distinct classes, so each needs
    // its own definition.
    viewModel { OnboardingPagesViewModelC() }
    viewModel { OnboardingPagesViewModel() }
    viewModel { OnBoardingStateViewModel() }
    viewModel { InvitationAcceptedViewModel() }
    viewModel { TruckStopViewModel() }
    viewModel { TurnByTurnNavigationViewModel() }
    viewModel { SpendAccountDetailsViewModel() }
    viewModel { CardDataViewModel() }
    viewModel { PaymentMethodsViewModel2() }
    viewModel { PaymentMethodsViewModel() }
    viewModel { PhoneVerificationViewModel() }
    viewModel { VerificationViewModel() }
    viewModel { TwoFaViewModel() }
    viewModel { TwoFaStateViewModel() }
    viewModel { CompleteProfileViewModel() }
    viewModel { CancellationReasonViewModel() }
    viewModel { NotificationSettingsViewModel() }
    viewModel { PaymentMethodViewModel() }
    viewModel { PaymentSelectorViewModel() }
    viewModel { WelcomeScreenViewModel() }
    viewModel { LogOutViewModel() }
    viewModel { SessionViewModel() }
    viewModel { SignUpViewModel() }
    viewModel { OnboardingViewModel() }
    viewModel { WhatBringsYouHereParamsViewModel() }
    viewModel { WhatBringsYouHereViewModel() }
    viewModel { CardLockViewModel() }
    viewModel { BeneficialOwnerViewModel() }
    viewModel { AutoPayViewModel() }
    viewModel { MakePaymentViewModel() }
    viewModel { SpendAccountStateViewModel() }
    viewModel { MsaActivityPagerProvider() }
    viewModel { ZendeskEnabledViewModel() }
    viewModel { StatementsViewModel() }
    viewModel { ActivateCardViewModel() }
    // Declared with single, so one tracker serves the whole app rather than one per screen.
    single { ActivityLifecycleTracker() }
    // Factory: each caller gets its own callback instance.
    factory { DalratixDeviceCallback() }
    // Kept as one instance so every injection point uses the same tracker.
    single { CompositeFraudTracker() }
    viewModel { SavingsViewModel() }
    viewModel { FleetViewModel() }

    viewModel { FleetMemberViewModel() }

    viewModel { FleetListViewModel() }

    viewModel { AdminToolsViewModel() }
    viewModel { EnvironmentSelectionViewModel() }
    viewModel { CheckoutViewModelC() }
    viewModel { UpdateParkingStatusViewModel() }
    viewModel { ParkingViewModel() }
    viewModel { WeighStationViewModel() }
    viewModel { WeighStationUpdatesViewModel() }
    viewModel { TruckStopsViewModel() }
    viewModel { MagicLinkLoginViewModel() }


    viewModel { RoutePreferencesViewModel() }
    viewModel { RoutePlannerViewModel() }
    viewModel { LocationSearchViewModel() }
    viewModel { RouteSearchViewModel() }


    viewModel { NavigationEducationViewModel() }

    viewModel { LoadBoardSearchViewModel() }
    // Declared with single, so the load board view models around it share one mapper instance
    // instead of each building its own.
    single { LoadSearchMapper() }
    viewModel { LoadBoardViewModel() }
    viewModel { TruckParamsViewModel() }
    viewModel { LoadSearchViewModel() }
    viewModel { LoadDetailViewModel() }
    viewModel { QuoteViewModel() }
}
