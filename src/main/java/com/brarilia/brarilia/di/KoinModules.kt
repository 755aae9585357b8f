/*
 * Wires the app's object graph for Koin. appModule declares how each shared singleton, per-look-up
 * factory and screen view model is built, and which types or qualifiers it can be looked up by.
 * Most entries hand construction to shared definition objects through body(...) or
 * KoinDefinitions2, and the rest build their objects inline from get() look-ups. Koin runs a
 * definition only when something first asks for it, so declaration order here does not decide
 * construction order. A look-up with no matching type and qualifier fails at that moment rather
 * than at startup, so a provider and its consumers must agree on the same named<T>() qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.admintools.viewmodel.EnvironmentSelectionViewModel
import com.brarilia.brarilia.account.viewmodel.LanguageSelectorViewModel
import android.app.Application
import com.brarilia.brarilia.dashboard.viewmodel.DashboardViewModel
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.navigation.viewmodel.NavigationViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModelC
import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel
import com.brarilia.brarilia.account.viewmodel.ReferralViewModel
import com.brarilia.brarilia.admintools.viewmodel.AdminToolsViewModel
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.authentication.viewmodel.LogOutViewModel
import com.brarilia.brarilia.authentication.viewmodel.SessionViewModel
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.LauncherViewModelDependencies
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.card.viewmodel.CardLockViewModel
import com.brarilia.brarilia.checkout.viewmodel.CancellationReasonViewModel
import com.brarilia.brarilia.checkout.viewmodel.CreditCardFeeViewModel
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.domain.base.PerformanceTracker
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.fleet.viewmodel.FleetListViewModel
import com.brarilia.brarilia.fleet.viewmodel.FleetMemberViewModel
import com.brarilia.brarilia.fleet.viewmodel.FleetViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.AmenitiesFilterViewModel
import com.brarilia.brarilia.intercom.IntercomHelper
import com.brarilia.brarilia.invite.viewmodel.InvitationViewModel
import com.brarilia.brarilia.notifications.viewmodel.InvitationAcceptedViewModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardSearchViewModel
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel2
import com.brarilia.brarilia.onboarding.pages.viewmodel.DriverDistanceViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnBoardingPageViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnBoardingStateViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModel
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
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel
import com.brarilia.brarilia.route.viewmodel.RouteSearchViewModel
import com.brarilia.brarilia.referral.viewmodel.SaveLastReferralSkipViewModel
import com.brarilia.brarilia.spendaccount.viewModel.AutoPayViewModel
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.CardDataViewModel
import com.brarilia.brarilia.spendaccount.viewModel.MakePaymentViewModel
import com.brarilia.brarilia.spendaccount.viewModel.MsaActivityPagerProvider
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountDetailsViewModel
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountStateViewModel
import com.brarilia.brarilia.spendaccount.viewModel.StatementsViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ZendeskEnabledViewModel
import com.brarilia.brarilia.stripe.viewmodel.PaymentMethodViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopSearchViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.NavigationEducationViewModel
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel
import com.brarilia.brarilia.twofaverification.TwoFaStateViewModel
import com.brarilia.brarilia.twofaverification.TwoFaViewModel
import com.brarilia.brarilia.verification.viewmodel.PhoneVerificationViewModel
import com.brarilia.brarilia.verification.viewmodel.VerificationViewModel
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationViewModel
import com.brarilia.brarilia.savings.viewmodel.SavingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import com.brarilia.brarilia.loadboard.mapper.LoadSearchMapper
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardViewModel
import com.brarilia.brarilia.settings.viewmodel.SettingsViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel2
import com.brarilia.brarilia.notificationsettings.viewmodel.NotificationSettingsViewModel
import com.brarilia.brarilia.location.viewmodel.LocationSearchViewModel
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.analytics.dalratix.DalratixDeviceCallback
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionReceiptViewModel
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel
import org.koin.core.module.dsl.new
import com.brarilia.brarilia.deeplink.viewmodel.DeepLinkViewModel
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetFavoriteRegionUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnBoardingStateUseCase
import com.brarilia.brarilia.domain.videotutorial.usecase.UpdateOnBoardingTutorialStateUseCase
import com.brarilia.brarilia.onboarding.interactive.viewmodel.InteractiveOnBoardingViewModel
import com.brarilia.brarilia.onboarding.interactive.viewmodel.OnBoardingTutorialViewModel
import com.brarilia.brarilia.truckstop.viewmodel.ProductDiffViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionsViewModel
import com.brarilia.brarilia.account.viewmodel.AccountViewModel
import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SkipSaveWithBankAccountUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveLinkBankAccountSkipDateUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SetLinkBankAccountModalSeenUseCase
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.data.suggestions.DefaultSuggestionsRepository
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.promotions.usecase.UpdateFirstPurchasePromoLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetGuestContactUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveGuestContactUseCase
import com.brarilia.brarilia.domain.suggestions.usecase.CreateSuggestionUseCase
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams

/**
 * appModule must be loaded with an Android context set at Koin start, because several definitions
 * below call androidContext(), which throws when no context was given.
 */
val appModule = module {
    //singleton
    // What every screen hears from the network layer (BaseActivity): the token interceptor's
    // two-factor state.
    single<NetworkHelper> {
        // Resolved once, when the NetworkHelper singleton is first created. The interceptor must
        // be registered under the qualifier named after its own class, or this look-up fails.
        val interceptor = get<DefaultTokenAuthenticatorInterceptor>(named<DefaultTokenAuthenticatorInterceptor>())
        // NetworkHelper is built from a lambda, so each call reads twoFaFlow from the one
        // interceptor captured above.
        NetworkHelper { interceptor.twoFaFlow }
    }
    // IntercomHelper is referenced without a constructor call, so the registered instance is that
    // object itself, now also reachable through get().
    single { IntercomHelper }
    single(definition = NetworkConnectivityCheckerDefinition.definition)
    single(definition = KoinDefinitions2.notificationDependencies)
    // bind adds PerformanceTracker as a second type for the same single. get<PerformanceTracker>()
    // and a look-up by the concrete type both return the one shared instance.
    single(definition = KoinDefinitions2.firebasePerformanceTracker) bind PerformanceTracker::class
    single<LauncherViewModelDependencies>(definition = body(KoinDefinition(1)))
    single<AmplitudeAnalyticsManager>(definition = body(KoinDefinition(13)))
    // The qualifier named after DefaultAppInformationManager is part of the key, including for the
    // bound AppInformationManager type. A look-up through the interface must pass that same
    // qualifier to reach this instance.
    single<DefaultAppInformationManager>(named<DefaultAppInformationManager>(), definition = body(KoinDefinitionDispatcher(2, 0))) bind AppInformationManager::class
    // EmbraceTracker is likewise kept under its class-named qualifier and is also exposed as an
    // AnalyticsListener.
    single<EmbraceTracker>(named<EmbraceTracker>(), definition = body(DefinitionFactory(22))) bind AnalyticsListener::class
    // One error-message mapper instance serves both as itself and as the ErrorReporter, under the
    // ErrorMessageMapper qualifier.
    single(named<ErrorMessageMapper>(), definition = KoinDefinitions2.errorMessageMapper) bind ErrorReporter::class

    //factory
    
    factory(definition = KoinDefinitions2.networkMonitor)
    // The bind exposes the domain EnvironmentManager interface. It is a different type from
    // base.EnvironmentManager, registered near the end of the module, and the two resolve
    // separately.
    single(definition = KoinDefinitions2.environmentManager) bind EnvironmentManager::class
    single(definition = KoinDefinitions2.appLogger) bind AppLogger::class
    single(definition = KoinDefinitions2.radarClient)
    single(definition = KoinDefinitions2.pushNotificationSubscriberObserver)

    // Each of these four singles is created on first use and then shared by every consumer.
    single(definition = KoinDefinitions2.linkBankAccountDependencies)
    single(definition = KoinDefinitions2.locationToMyLocationMapper)
    single(definition = KoinDefinitions2.routeStopMapper)
    single(definition = KoinDefinitions2.routeDescriptionMapper)

    // A viewModel definition gives one instance per ViewModelStoreOwner, such as an activity,
    // fragment or navigation entry. The instance is kept across configuration changes and cleared
    // with that owner.
    viewModel(definition = KoinDefinitions2.userExperienceViewModel)
    viewModel(definition = KoinDefinitions2.changeUserPasswordViewModel)
    viewModel(definition = KoinDefinitions2.requestPasswordResetViewModel)
    viewModel(definition = KoinDefinitions2.resetPasswordViewModel)
    viewModel(definition = KoinDefinitions2.rewardsViewModel)
    // The fully qualified name separates the referral package's ReferralViewModel from the account
    // package's class of the same simple name imported above.
    viewModel<com.brarilia.brarilia.referral.viewmodel.ReferralViewModel>(definition = body(KoinDefinition(4)))
    viewModel<SignUpViewModel2>(definition = body(KoinDefinition(0)))
    viewModel(definition = KoinDefinitions2.referralViewModel)
    viewModel<RewardsViewModel>(definition = body(KoinDefinition(5)))
    viewModel<AmenitiesFilterViewModel>(definition = body(KoinDefinition(9)))
    viewModel<PaymentViewModel>(definition = body(KoinDefinition(10)))
    viewModel<SaveLastReferralSkipViewModel>(definition = body(KoinDefinition(19)))
    viewModel<InvitationViewModel>(definition = body(KoinDefinition(20)))
    viewModel<TruckStopSearchViewModel>(definition = body(KoinDefinition(21)))
    viewModel<OnBoardingPageViewModel>(definition = body(KoinDefinition(22)))
    viewModel<DriverDistanceViewModel>(definition = body(KoinDefinition(23)))
    viewModel<OnboardingPagesViewModel>(definition = body(KoinDefinition(26)))
    viewModel<OnboardingPagesViewModelC>(definition = body(KoinDefinition(24)))
    viewModel<DashboardViewModel>(definition = body(KoinDefinition(7)))
    // The dashboard's session state (guest or signed-in driver), on the dashboard's own user look-ups.
    viewModel { com.brarilia.brarilia.dashboard.viewmodel.AccountViewModel(get(named<GetUserUseCase>()), get(named<SyncUserUseCase>()), get(named<GetSystemIdentifierUseCase>())) }
    viewModel<NavigationViewModel>(definition = body(KoinDefinition(12)))
    viewModel<OnBoardingStateViewModel>(definition = body(KoinDefinition(27)))
    viewModel<InvitationAcceptedViewModel>(definition = body(KoinDefinition(29)))
    viewModel<SettingsViewModel>(definition = body(KoinDefinition(2)))
    viewModel<TruckStopViewModel2>(definition = body(KoinDefinition(11)))
    viewModel<FindFuelViewModel>(definition = body(KoinDefinition(8)))
    viewModel(definition = KoinDefinitions2.routeSearchViewModel)
    single(definition = KoinDefinitions2.applicationContextHolder)
    // Like the KoinDefinition, KoinDefinitionDispatcher and DefinitionFactory entries,
    // KoinViewModelFactory is handed to body(...), which returns the definition lambda Koin stores
    // for that view model type.
    viewModel<TruckStopViewModel>(definition = body(KoinViewModelFactory(0)))
    viewModel<TurnByTurnNavigationViewModel>(definition = body(KoinViewModelFactory(1)))
    viewModel<SpendAccountDetailsViewModel>(definition = body(KoinViewModelFactory(2)))
    viewModel<CardDataViewModel>(definition = body(KoinViewModelFactory(3)))
    viewModel<PaymentMethodsViewModel2>(definition = body(KoinViewModelFactory(4)))
    viewModel<PaymentMethodsViewModel>(definition = body(KoinViewModelFactory(5)))
    viewModel<PhoneVerificationViewModel>(definition = body(KoinViewModelFactory(6)))
    viewModel<VerificationViewModel>(definition = body(KoinViewModelFactory(8)))
    viewModel<TwoFaViewModel>(definition = body(KoinViewModelFactory(10)))
    viewModel<TwoFaStateViewModel>(definition = body(KoinViewModelFactory(11)))
    viewModel<CompleteProfileViewModel>(definition = body(KoinViewModelFactory(12)))
    viewModel<CancellationReasonViewModel>(definition = body(KoinViewModelFactory(13)))
    viewModel<PaymentMethodViewModel>(definition = body(KoinViewModelFactory(15)))
    viewModel<PaymentSelectorViewModel>(definition = body(KoinViewModelFactory(16)))
    viewModel<WelcomeScreenViewModel>(definition = body(KoinViewModelFactory(17)))
    viewModel<LogOutViewModel>(definition = body(KoinViewModelFactory(18)))
    viewModel<SessionViewModel>(definition = body(KoinViewModelFactory(21)))
    viewModel<SignUpViewModel>(definition = body(KoinViewModelFactory(22)))
    viewModel<OnboardingViewModel>(definition = body(KoinViewModelFactory(23)))
    viewModel<WhatBringsYouHereParamsViewModel>(definition = body(KoinViewModelFactory(24)))
    viewModel<WhatBringsYouHereViewModel>(definition = body(KoinViewModelFactory(25)))
    viewModel<CardLockViewModel>(definition = body(KoinViewModelFactory(26)))
    viewModel<BeneficialOwnerViewModel>(definition = body(KoinViewModelFactory(27)))
    viewModel<AutoPayViewModel>(definition = body(KoinViewModelFactory(28)))
    viewModel<MakePaymentViewModel>(definition = body(KoinViewModelFactory(29)))
    viewModel<SpendAccountStateViewModel>(definition = body(KoinDefinitionDispatcher(0, 0)))
    viewModel<MsaActivityPagerProvider>(definition = body(KoinDefinitionDispatcher(3, 0)))
    viewModel<ZendeskEnabledViewModel>(definition = body(KoinDefinitionDispatcher(4, 0)))
    viewModel<StatementsViewModel>(definition = body(KoinDefinitionDispatcher(5, 0)))
    viewModel<ActivateCardViewModel>(definition = body(KoinDefinitionDispatcher(6, 0)))
    // Registered as a single and bound to Application.ActivityLifecycleCallbacks. One tracker
    // instance answers both a look-up by its own type and one by the callbacks interface.
    single<ActivityLifecycleTracker>(definition = body(KoinDefinitionDispatcher(7, 0))) bind Application.ActivityLifecycleCallbacks::class
    viewModel<SavingsViewModel>(definition = body(KoinDefinitionDispatcher(10, 0)))
    viewModel<FleetViewModel>(definition = body(KoinDefinitionDispatcher(11, 0)))
    viewModel<FleetMemberViewModel>(definition = body(DefinitionFactory(21)))


    viewModel<FleetListViewModel>(definition = body(DefinitionFactory(23)))

    viewModel<AdminToolsViewModel>(definition = body(DefinitionFactory(24)))
    viewModel<EnvironmentSelectionViewModel>(definition = body(DefinitionFactory(25)))
    // LanguageSelectorViewModelDefinition supplies its definition lambda directly instead of going
    // through body(...).
    viewModel<LanguageSelectorViewModel>(definition = LanguageSelectorViewModelDefinition.definition)
    viewModel<CreditCardFeeViewModel>(definition = body(DefinitionFactory(26)))
    viewModel<UpdateParkingStatusViewModel>(definition = body(DefinitionFactory(27)))
    viewModel<ParkingViewModel>(definition = body(DefinitionFactory(28)))
    viewModel<WeighStationViewModel>(definition = body(DefinitionFactory(29)))
    viewModel(definition = KoinDefinitions2.weighStationUpdatesViewModel)
    viewModel(definition = KoinDefinitions2.magicLinkLoginViewModel)


    viewModel(definition = KoinDefinitions2.routePreferencesViewModel)
    viewModel<RoutePlannerViewModel>(definition = body(KoinDefinition(6)))
    viewModel<RouteSearchViewModel>(definition = body(KoinDefinition(28)))


    viewModel<NavigationEducationViewModel>(definition = body(KoinViewModelFactory(9)))

    viewModel<LoadBoardSearchViewModel>(definition = body(KoinViewModelFactory(20)))
    viewModel(definition = KoinDefinitions2.truckParamsViewModel)
    viewModel(definition = KoinDefinitions2.loadDetailViewModel)
    viewModel(definition = KoinDefinitions2.quoteViewModel)
    viewModel<NotificationSettingsViewModel>(definition = body(KoinViewModelFactory(14)))
    // account8: the tutorial video screen and the identity document check.
    viewModel<com.brarilia.brarilia.videoplayer.viewmodel.NewVideoPlayerViewModel>(definition = body(NewVideoPlayerViewModelFactory))
    // The video URL use case is constructed inline rather than registered, so every new
    // VideoPlayerViewModel gets its own. Its dependency and the view model's second argument are
    // resolved by type alone.
    viewModel { com.brarilia.brarilia.videoplayer.VideoPlayerViewModel(com.brarilia.brarilia.usecase.dashboard.GetVimeoVideoUrlUseCase(get()), get()) }
    // The explicit type arguments pick the two document use cases by type with no qualifier, so
    // they must be registered without one.
    viewModel { com.brarilia.brarilia.documentverification.viewmodel.DocumentVerificationViewModel(get<com.brarilia.brarilia.domain.account.usecase.SaveDocumentReferenceIdUseCase>(), get<com.brarilia.brarilia.domain.account.usecase.VerifyDocumentUseCase>()) }
    // The load-search mapper is a single, so every consumer that asks for it shares one instance.
    single<LoadSearchMapper>(definition = body(KoinDefinitionDispatcher(1, 0)))
    viewModel<LoadBoardViewModel>(definition = body(KoinDefinitionDispatcher(12, 0)))
    viewModel<LocationSearchViewModel>(definition = body(KoinDefinition(17)))
    // The experiments manager is bound to ExperimentsManager, so code that asks for the interface
    // gets this one Amplitude-backed instance.
    single<AmplitudeExperimentsManager>(definition = body(KoinDefinition(25))) bind ExperimentsManager::class
    // These two are registered as singles, not viewModel definitions. One instance of each lives
    // as long as the Koin application and is shared by every consumer. It is not tied to a
    // screen's ViewModelStoreOwner or cleared with it.
    single<PaymentMethodsPusherViewModel>(definition = body(KoinViewModelFactory(7)))
    single<DriverReservationViewModel>(definition = body(KoinViewModelFactory(19)))
    viewModel<TransactionReceiptViewModel>(definition = body(KoinDefinition(15)))
    // new(::DalratixDeviceCallback) resolves each constructor parameter with get(), and the
    // factory builds a fresh callback on every look-up.
    factory { new(::DalratixDeviceCallback) }
    // The composite fraud tracker is a single, so all consumers share one instance.
    single<CompositeFraudTracker>(definition = body(KoinDefinitionDispatcher(9, 0)))
    viewModel<SplashViewModel>(definition = body(KoinDefinition(16)))
    viewModel<DeepLinkViewModel>(definition = body(KoinDefinition(18)))
    single(definition = KoinDefinitions2.analyticsManager)
    // The older environment holder that AnalyticsManager injects.
    single { com.brarilia.brarilia.base.EnvironmentManager(androidContext()) }

    // Definitions the tree didn't list: the arrival card's product list, the interactive onboarding
    // and its tutorial, with the session use cases they take.
    viewModel { ProductDiffViewModel(get()) }
    // Each of these use cases is a factory, so every look-up builds a new one. Each wraps the
    // session repository registered under the DefaultSessionRepository qualifier.
    factory { UpdateOnBoardingStateUseCase(get(named<DefaultSessionRepository>())) }
    factory { UpdateOnBoardingTutorialStateUseCase(get(named<DefaultSessionRepository>())) }
    factory { GetFavoriteRegionUseCase(get(named<DefaultSessionRepository>())) }
    // The interactive onboarding's one argument and the tutorial view model's two are resolved by
    // type with no qualifier.
    viewModel { InteractiveOnBoardingViewModel(get()) }
    viewModel { OnBoardingTutorialViewModel(get(), get()) }
    // The region onboarding's driver-type and region pages (their one-definition files), with the use cases they look up.
    factory { com.brarilia.brarilia.domain.account.usecase.GetDriverTypesUseCase(get(named<DefaultAccountRepository>())) }
    factory { com.brarilia.brarilia.domain.account.usecase.SaveInitialDriverTypeUseCase(get(named<DefaultSessionRepository>())) }
    factory { com.brarilia.brarilia.domain.regions.usecase.SaveFavoriteRegionsUseCase(get(named<DefaultSessionRepository>())) }
    // The region search looks up the repository by the same qualifier the single below registers
    // it under. Changing one without the other breaks the look-up.
    factory { com.brarilia.brarilia.domain.regions.usecase.SearchRegionsByCodeUseCase(get(named<com.brarilia.brarilia.data.regions.DefaultRegionsRepository>())) }
    // Registered as the RegionsRepository interface under a qualifier named after the
    // implementation. It is built once, so its local and remote sources are shared by every use
    // case that asks for it.
    single<com.brarilia.brarilia.domain.regions.repository.RegionsRepository>(named<com.brarilia.brarilia.data.regions.DefaultRegionsRepository>()) {
        // The regions' API on the selected environment's host, as the other remote sources reach theirs.
        val service = com.brarilia.brarilia.data.networking.RetrofitServiceProvider(com.brarilia.brarilia.data.regions.datasource.remote.RegionsAPI::class.java, get())
        // The local source opens the Couchbase database manager from the application context. The
        // remote source gets a RegionsAPI implemented inline that forwards to the Retrofit
        // service.
        com.brarilia.brarilia.data.regions.DefaultRegionsRepository(
            com.brarilia.brarilia.data.regions.datasource.local.DefaultRegionsLocalDataSource(com.co.talvator.CouchbaseDatabaseManager.getInstance(androidContext())),
            com.brarilia.brarilia.data.regions.datasource.remote.DefaultRegionsRemoteDataSource(object : com.brarilia.brarilia.data.regions.datasource.remote.RegionsAPI {
                // getService() is called on every getAll() rather than once when the repository is
                // built, so each request goes through whatever service the provider returns at
                // that moment.
                override suspend fun getAll() = service.getService().getAll()
            }),
        )
    }
    // This session-package SaveFavoriteRegionUseCase is a different class from the regions-package
    // SaveFavoriteRegionsUseCase above. Both write through the session repository.
    factory { com.brarilia.brarilia.domain.session.usecase.SaveFavoriteRegionUseCase(get(named<DefaultSessionRepository>())) }
    // The driver-type and region selector view models come from their definition objects through
    // body(...), and they look up the use cases registered just above.
    viewModel<com.brarilia.brarilia.onboarding.regions.viewmodel.DriverTypesViewModel>(definition = body(DriverTypesViewModelDefinition))
    viewModel<com.brarilia.brarilia.onboarding.regions.viewmodel.RegionsSelectorViewModel>(definition = body(RegionsSelectorViewModelDefinition))
    //viewmodel
    viewModel(definition = KoinDefinitions2.checkoutViewModel)
    viewModel<TransactionsViewModel>(definition = body(KoinDefinition(14)))
    // This is the account package's AccountViewModel, distinct from the dashboard one registered
    // by its full name earlier.
    viewModel<AccountViewModel>(definition = body(KoinDefinition(3)))

    // The bank-link screens' view models (their one-definition files) and what they look up: the
    // session refresh under its own name and the screens' error handler.
    viewModel(definition = SaveWithBankAccountViewModelDefinition.definition)
    viewModel(definition = LinkBankAccountViewModelDefinition.definition)
    // Kotlin generics are erased at runtime, so this entry is keyed by SimpleUseCase plus the
    // UpdateUserSessionUseCase qualifier. A consumer must ask for SimpleUseCase with that
    // qualifier; asking for UpdateUserSessionUseCase itself finds nothing here.
    factory<SimpleUseCase<UserEntity>>(named<UpdateUserSessionUseCase>()) { UpdateUserSessionUseCase(get(named<DefaultSessionRepository>()), get(named<DefaultAccountRepository>())) }
    // A single under the BaseErrorHandler qualifier, so every consumer shares one handler built
    // from the application context. Consumers must request ErrorHandler with that qualifier.
    single<ErrorHandler>(named<BaseErrorHandler>()) { BaseErrorHandler(androidContext()) }
    // The skip, modal-seen and skip-date use cases are unqualified factories around the session
    // repository, built anew on each look-up.
    factory { SkipSaveWithBankAccountUseCase(get(named<DefaultSessionRepository>())) }
    factory { SetLinkBankAccountModalSeenUseCase(get(named<DefaultSessionRepository>())) }
    factory { SaveLinkBankAccountSkipDateUseCase(get(named<DefaultSessionRepository>())) }

    // The screens' view models that the Application's graph lacked (their one-definition files) and the use cases
    // they look up: the first-purchase offer and first-time promo, the stop suggestion, the bank link's
    // success and the direct debit reminder, the branded card's opt-in, upsell, form and address.
    viewModel { FirstPurchasePromotionViewModelFactory(this, it) }
    viewModel(definition = FirstTimePromoExplainerViewModelDefinition.definition)
    viewModel { RegisterSuggestionViewModelDefinition(this, it) }
    viewModel { LinkBankAccountSuccessfulViewModelDefinition(this, it) }
    viewModel { DirectDebitReminderViewModelDefinition(this, it) }
    viewModel(definition = BrariliaCardOptInViewModelDefinition.definition)
    viewModel(definition = BrariliaCardUpsellViewModelDefinition.definition)
    viewModel(definition = BrariliaCardUserFormViewModelDefinition.definition)
    viewModel(definition = BrariliaCardConfirmationViewModelDefinition.definition)
    // SimpleUseCase and ComplexUseCase are keyed without their type arguments, so the qualifiers
    // on this entry and on the suggestion and guest-contact entries are all that tells them apart.
    // For example, ComplexUseCase<String, Boolean> is registered under both the first-purchase and
    // the save-guest-contact qualifiers. A look-up with no qualifier would match neither.
    factory<ComplexUseCase<String, Boolean>>(named<UpdateFirstPurchasePromoLastSeenUseCase>()) { UpdateFirstPurchasePromoLastSeenDefinition(this, it) }
    factory { UpdateGuestInfoUseCaseFactory(this, it) }
    factory { GetFirstTimePromoDiscountUseCaseFactory(this, it) }
    // The first argument is resolved by type alone and the three repositories by their class-named
    // qualifiers, in the constructor's order. The result is exposed only as
    // ComplexUseCase<CreateSuggestionParams, Boolean> under the CreateSuggestionUseCase qualifier.
    factory<ComplexUseCase<CreateSuggestionParams, Boolean>>(named<CreateSuggestionUseCase>()) {
        CreateSuggestionUseCase(get(), get(named<DefaultSessionRepository>()), get(named<DefaultSystemRepository>()), get(named<DefaultSuggestionsRepository>()))
    }
    // The guest contact is read through a SimpleUseCase<String?> kept apart from the other
    // SimpleUseCase entries by its own qualifier.
    factory<SimpleUseCase<String?>>(named<GetGuestContactUseCase>()) { GetGuestContactUseCaseFactory(this, it) }
    factory<ComplexUseCase<String, Boolean>>(named<SaveGuestContactUseCase>()) { SaveGuestContactUseCase(get(named<DefaultSessionRepository>())) }
    // The cast makes GetCurrentUserSessionUseCase the definition's main type, and bind adds
    // SimpleUseCase as a second type. Both are keyed with the GetCurrentUserSessionUseCase
    // qualifier, which keeps this entry apart from the user-session and guest-contact
    // SimpleUseCase entries.
    factory(named<GetCurrentUserSessionUseCase>()) { GetCurrentUserSessionUseCaseDefinition(this, it) as GetCurrentUserSessionUseCase } bind SimpleUseCase::class
    // These reminder and card use cases are unqualified factories. Each is built fresh by its
    // definition function from the scope and the look-up's parameters, so each is found by its own
    // type alone.
    factory { SkipDirectDebitReminderUseCaseDefinition(this, it) }
    factory { GetBrariliaCardRegistrationUseCaseDefinition(this, it) }
    factory { ConfirmBrariliaCardUseCaseDefinition(this, it) }
    factory { SaveBrariliaCardUserInfoUseCaseDefinition(this, it) }
    factory { UpdateBrariliaCardUserInfoUseCaseDefinition(this, it) }
    factory { SaveBrariliaCardWaitingListSkipDateUseCaseDefinition(this, it) }
    factory { SaveBrariliaCardPreRegistrationUseCaseDefinition(this, it) }
    factory { GetBrariliaCardWaitingListCopyUseCaseDefinition(this, it) }
}
