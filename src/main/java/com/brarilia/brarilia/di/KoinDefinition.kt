/*
 * Builds, on request, one of the app's view models or supporting objects from a Koin scope,
 * choosing the product by the integer held in kind. Each invoke call runs a single when branch.
 * That branch pulls every constructor argument out of the scope, either by type alone or by type
 * plus a qualifier made with named<T>(). It wraps groups of those arguments in the matching
 * dependencies holder and returns the new object as Any. Some branches fetch objects that other
 * branches build: kinds 16 and 18 fetch LauncherViewModelDependencies, which kind 1 constructs,
 * and kinds 2, 3 and 16 fetch AmplitudeAnalyticsManager, which kind 13 constructs. Apart from
 * kind, no state is kept between calls.
 */
package com.brarilia.brarilia.di

import androidx.lifecycle.MutableLiveData

import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.LauncherViewModelDependencies
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.settings.viewmodel.SettingsViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel2
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetMainDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetOtherDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetPreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.domain.checkout.usecase.DeleteFavoriteUseCase
import com.brarilia.brarilia.domain.contacts.usecase.GetContactsUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpStageUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTruckRouteOnMiniDetailsVariantUseCase
import com.brarilia.brarilia.domain.favorites.usecase.SetFavoriteUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetAmplitudeSessionReplayEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetLocationDetailsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.ResendInvitationUseCase
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.MarkNotificationsAsSeenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetReferralSourcesUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodsTypesUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateGooglePayOptInStateUseCase
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.rewards.usecase.GetCentsPerGallonsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRedemptionOptionsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardPointsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.RedeemPointsRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.SaveLastReferralSkipUseCase
import com.brarilia.brarilia.domain.routes.usecase.GetRecentRouteSearchesUseCase
import com.brarilia.brarilia.domain.routes.usecase.SaveRouteSearchUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetPaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.IsOnboardingCompletedUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountUserUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsDynamicDataFlowUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.zendesk.usecase.GetUserAuthenticationForZendeskUseCase
import com.brarilia.brarilia.fuelsearch.viewmodel.AmenitiesFilterViewModel
import com.brarilia.brarilia.notifications.viewmodel.InvitationAcceptedViewModel
import com.brarilia.brarilia.invite.viewmodel.InvitationViewModel
import com.brarilia.brarilia.invite.viewmodel.InviteDriversUseCaseStore
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel2
import com.brarilia.brarilia.login.viewmodel.dependencies.SignupDependencies
import com.brarilia.brarilia.onboarding.pages.viewmodel.DriverDistanceViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnBoardingPageViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnBoardingStateViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModel
import com.brarilia.brarilia.payment.viewmodel.PaymentViewModel
import com.brarilia.brarilia.payment.viewmodel.dependencies.AddPaymentMethodDependencies
import com.brarilia.brarilia.referral.viewmodel.ReferralViewModel
import com.brarilia.brarilia.referral.viewmodel.SaveLastReferralSkipViewModel
import com.brarilia.brarilia.referral.viewmodel.usecasestore.ReferralViewModelUseCaseStore
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel
import com.brarilia.brarilia.route.viewmodel.RouteSearchViewModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopSearchViewModel
import com.brarilia.brarilia.truckstop.viewmodel.dependencies.FavoriteStopDependencies


import kotlinx.coroutines.GlobalScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetRecentSearchedPlacesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentSearchedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByTextUseCase
import com.brarilia.brarilia.location.viewmodel.LocationSearchViewModel
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionReceiptUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionReceiptViewModel
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.deeplink.viewmodel.DeepLinkViewModel
import com.brarilia.brarilia.deeplink.viewmodel.dependencies.AppLinksViewModelDependencies
import com.brarilia.brarilia.domain.account.usecase.SaveUserUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SearchTransactionByIdUseCase
import com.brarilia.brarilia.domain.favorites.usecase.FetchFavoritesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.DeleteLegacyRecentPlacesUseCase
import com.brarilia.brarilia.domain.magictokens.usecase.MagicLinkLoginUseCase
import com.brarilia.brarilia.domain.platform.usecase.DeleteSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.HasAppVersionUpgradedUseCase
import com.brarilia.brarilia.domain.platform.usecase.ShouldResetEnvironmentUseCase
import com.brarilia.brarilia.domain.referral.usecase.SyncReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.session.usecase.FetchAndCacheAppVersionUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel
import com.brarilia.brarilia.splash.viewmodel.dependencies.SplashViewModelDependencies
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetTransactionsReportUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetStartedBrariliaReservationsUseCase
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionsViewModel
import com.brarilia.brarilia.account.viewmodel.AccountViewModel
import com.brarilia.brarilia.account.viewmodel.dependencies.UpdateAccountDependencies
import com.brarilia.brarilia.domain.account.usecase.DeleteAccountUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutUserUseCase
import com.brarilia.brarilia.domain.session.usecase.SetVerifiedCarrierInfoUseCase
import com.brarilia.brarilia.dashboard.viewmodel.usecasestore.DashboardFragmentDependencies
import com.brarilia.brarilia.dashboard.viewmodel.DashboardViewModel
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetBonusDiscountsEnabledUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetBottomNavigationBarVariantUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetDollarPointRewardsEnabledUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberPurchasesUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFleetSpendingReportAvailabilityUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetHideZeroSavingsUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationTabAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockPinVerificationEnabledUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerRewardsUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardsProgramUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetSavingsTestimonialsUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupVariantUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.IsFirstPaymentMethodAddedUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountEnabledUseCase
import com.brarilia.brarilia.navigation.viewmodel.dependencies.MainDashboardViewModelDependencies
import com.brarilia.brarilia.navigation.viewmodel.NavigationViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModelC
import com.brarilia.brarilia.domain.card.usecase.PurchaseLockVerificationUseCase
import com.brarilia.brarilia.domain.card.usecase.ReLockPurchasesUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SearchTruckStopsInBoundsUseCase
import com.brarilia.brarilia.domain.session.usecase.SetFirstPaymentAddedUseCase
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.domain.referral.usecase.UpdateReferralTrackerVisibilityUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromTransactionUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.platform.DefaultAppInformationManager
import com.brarilia.brarilia.truckstop.viewmodel.dependencies.FavoriteFleetDependencies
import com.brarilia.brarilia.domain.admintool.GetAdminToolsAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetDirectionsCopyVariantUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowFuelCodesWorkUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateByStopUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTSDUpdateAndNavUpsellVariantUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetZendeskEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.IsPriceForecastingEnabledUseCase
import com.brarilia.brarilia.settings.viewmodel.dependencies.MoreViewModelDependencies
import com.brarilia.brarilia.domain.truckstops.usecase.SaveRecentVisitedTruckStopUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncCheckoutPaymentMethodsUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowFuelCodesWorkLastSeenUseCase
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.dependencies.FuelSearchViewModelDependencies
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBackgroundLocationPermissionAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetCheapestStopOnTopUseCase
import com.brarilia.brarilia.domain.session.usecase.GetClickedMapModeUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetClusteringEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCostSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowBrariliaWorksUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapCircleRadiusVariantUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetMapForceLocationUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapZoomLevelUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetNotificationsUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOptimizeMyRouteTooltipUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOptimizedRouteAvailabilityUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceSearchesUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentPurchasesTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentlyViewedTruckStopsUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralUxVariantUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralsAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTimeSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetTruckStopSeenTrackingEnabledUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByIdsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetWeighStationsLocationRequiredUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.HasSeenTruckStopListDrawerUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveLastSeenDateForNotificationsUpsellUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveTruckStopSearchUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchOptimizedRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.SearchWeighStationInBoundsUseCase
import com.brarilia.brarilia.domain.session.usecase.SetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.session.usecase.SetClickedMapModeUseCase
import com.brarilia.brarilia.domain.session.usecase.SetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateBackgroundLocationPermissionLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateCostSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowBrariliaWorksLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnboardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOptimizeMyRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTimeSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopListDrawerSeenUseCase

/**
 * Koin definition body; [kind] selects which dependency this instance creates.
 */
class KoinDefinition(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Has the shape of a Koin definition: Koin passes in the scope to resolve from and the
     * parameters given at injection. Each call constructs a new object; whether Koin keeps and
     * reuses it depends on how the definition is registered. Every constant from 0 to 28 has its
     * own branch, and any other value, such as 29 or -1, falls to else and yields
     * InvitationAcceptedViewModel. The branches are written out of numeric order. That is harmless
     * because each constant appears once; a second branch for the same constant would never run.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Arguments are evaluated in the order written, so every SignupDependencies lookup runs
        // before errorManager and fraudAnalytics. A lookup by type alone matches only a definition
        // registered without a qualifier, and named<T>() builds its qualifier from the class T.
        // CreateUserUseCase, for instance, must therefore be registered under that same qualifier;
        // otherwise Koin throws and no sign-up view model is built.
        // GetWhatBringsYouHereParamsUseCase is requested twice without a qualifier, so both
        // parameters share one instance under a single definition and get separate instances under
        // a factory.
        0 -> SignUpViewModel2(
            dependencies = SignupDependencies(
                getAllDriverTypesUseCase = scope.get<GetAllDriverTypesUseCase>(),
                createUserUseCase = scope.get(named<CreateUserUseCase>()),
                getPaymentCredentialsUseCase = scope.get(named<GetStripePaymentCredentialsUseCase>()),
                updateUserNotificationTokenUseCase = scope.get<UpdatePushNotificationTokenUseCase>(),
                getDriverTypeUseCase = scope.get<GetDriverTypeUseCase>(),
                getOnBoardingVariantUseCase = scope.get<GetOnBoardingVariantUseCase>(),
                saveNotificationSettingUseCase = scope.get(named<SaveNotificationSettingUseCase>()),
                getPushNotificationTokenUseCase = scope.get<GetPushNotificationTokenUseCase>(),
                getPreRegisteredUserUseCase = scope.get<GetPreRegisteredUserUseCase>(),
                authRequirementsUseCase = scope.get<AuthRequirementsUseCase>(),
                getDriverRangeUseCase = scope.get<GetDriverRangeUseCase>(),
                getWhatBringsYouHereParamsUseCase = scope.get<GetWhatBringsYouHereParamsUseCase>(),
                getUserAuthenticationForZendeskUseCase = scope.get(named<GetUserAuthenticationForZendeskUseCase>()),
                getReferralSourcesVariantUseCase = scope.get<GetReferralSourcesVariantUseCase>(),
                updatePaymentSelectionStateUseCase = scope.get<UpdatePaymentSelectionStateUseCase>(),
                getTruckFuelParamsUseCase = scope.get<GetTruckFuelParamsUseCase>(),
                getWhatBringsYouHereUseCase = scope.get<GetWhatBringsYouHereParamsUseCase>(),
            ),
            errorManager = scope.get(named<ErrorMessageMapper>()),
            fraudAnalytics = scope.get(),
        )
        // Builds the holder that kinds 16 and 18 pass on as launcherDependencies. The session
        // repository is requested as the SessionRepository interface together with the qualifier
        // made from DefaultSessionRepository. Both parts form the lookup key, so a definition
        // registered only under the concrete class, or registered without that qualifier, does not
        // satisfy it. The user, sync and Zendesk authentication use cases are qualified here; the
        // remaining ones are fetched by type.
        1 -> LauncherViewModelDependencies(
            isOnboardingCompletedUseCase = scope.get<IsOnboardingCompletedUseCase>(),
            getUserUseCase = scope.get(named<GetUserUseCase>()),
            syncUserUseCase = scope.get(named<SyncUserUseCase>()),
            getPaymentSelectionStateUseCase = scope.get<GetPaymentSelectionStateUseCase>(),
            getPartialSignUpStageUseCase = scope.get<GetPartialSignUpStageUseCase>(),
            getOnBoardingVariantUseCase = scope.get<GetOnBoardingVariantUseCase>(),
            getFuelCardFleetUseCase = scope.get<GetFuelCardFleetUseCase>(),
            getUserAuthenticationForZendeskUseCase = scope.get(named<GetUserAuthenticationForZendeskUseCase>()),
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>()),
        )
        // getCurrentUserSessionUseCase reads the qualified GetUserUseCase definition and
        // updateUserSessionUseCase the qualified SyncUserUseCase one. Kinds 2, 7, 11, 12 and 16
        // fetch the same pair under other parameter names. GetInvitationCopyUseCase,
        // GetDriverInvitationsUseCase and ResendInvitationUseCase are fetched by type only. The
        // store is built first and then handed to the view model as its only argument.
        4 -> ReferralViewModel(
            useCaseStore = ReferralViewModelUseCaseStore(
                getEarnsAmountUseCase = scope.get(named<GetEarnsAmountUseCase>()),
                getCentsPerGallonUseCase = scope.get(named<GetCentsPerGallonsUseCase>()),
                loadGlobalParamsUseCase = scope.get(named<SynchronizeGlobalParametersUseCase>()),
                getInvitationCopyUseCase = scope.get<GetInvitationCopyUseCase>(),
                getCurrentUserSessionUseCase = scope.get(named<GetUserUseCase>()),
                getDriverInvitationsUseCase = scope.get<GetDriverInvitationsUseCase>(),
                updateUserSessionUseCase = scope.get(named<SyncUserUseCase>()),
                resendInvitationUseCase = scope.get<ResendInvitationUseCase>(),
            )
        )
        // All four use cases are looked up by type alone, so each must be registered without a
        // qualifier; a qualified registration of any of them makes this branch throw. Kind 7
        // fetches GetRewardPointsUseCase by type in the same way.
        5 -> RewardsViewModel(
            getRewardPointsUseCase = scope.get<GetRewardPointsUseCase>(),
            redeemPointsRewardsUseCase = scope.get<RedeemPointsRewardsUseCase>(),
            getRedemptionOptionsUseCase = scope.get<GetRedemptionOptionsUseCase>(),
            isSpendAccountUserUseCase = scope.get<IsSpendAccountUserUseCase>(),
        )
        // Only the location use case carries a qualifier. locationMapper and routeStopMapper call
        // get() with no type argument, so Kotlin infers each type from the matching
        // RoutePlannerViewModel parameter, and the lookup key follows that declared type. Changing
        // a parameter type in the constructor therefore changes which definition is fetched.
        6 -> RoutePlannerViewModel(
            getCurrentLocationCoordinatesUseCase = scope.get(named<GetCurrentLocationCoordinatesUseCase>()),
            locationMapper = scope.get(),
            routeStopMapper = scope.get(),
        )
        // Fetches GetAmenitiesFilterUseCase by type, the same key kind 8 uses, so both view models
        // share one instance when that definition is a single.
        9 -> AmenitiesFilterViewModel(
            getAmenitiesFilterUseCase = scope.get<GetAmenitiesFilterUseCase>(),
        )
        // The dependencies holder is built first, then errorReporter, useCaseStore and
        // environmentManager are resolved in that order. Every ErrorMessageMapper lookup in this
        // class uses its qualifier; here it arrives under the name errorReporter.
        // environmentManager is requested as the EnvironmentManager interface, while kinds 13 and
        // 25 ask for EnvironmentManagerImpl. These are separate keys, so each needs a definition
        // or binding of its own. useCaseStore takes its type from the constructor parameter.
        10 -> PaymentViewModel(
            dependencies = AddPaymentMethodDependencies(
                getPaymentMethodsTypesUseCase = scope.get<GetPaymentMethodsTypesUseCase>(),
                getStripePaymentCredentialsUseCase = scope.get(named<GetStripePaymentCredentialsUseCase>()),
                getCurrentUserSessionUseCase = scope.get(named<GetUserUseCase>()),
                getDefaultPaymentMethodUseCase = scope.get<GetDefaultPaymentMethodUseCase>(),
                editCreditCardsAvailabilityUseCase = scope.get<EditCreditCardsAvailabilityUseCase>(),
                saveDefaultPaymentMethodUseCase = scope.get<SavePrimaryPaymentMethodUseCase>(),
                syncAllPaymentMethodsUseCase = scope.get<SyncAllPaymentMethodsUseCase>(),
                getSurchargeEnabledUseCase = scope.get<GetSurchargeEnabledUseCase>(),
                updateGooglePayOptInStateUseCase = scope.get<UpdateGooglePayOptInStateUseCase>(),
                appLogger = scope.get(),
            ),
            errorReporter = scope.get(named<ErrorMessageMapper>()),
            useCaseStore = scope.get(),
            environmentManager = scope.get<EnvironmentManager>(),
        )
        // FrameworkDependencies is resolved twice, once for application and once for
        // coroutineScope. Both reads come from the same object only when that type is registered
        // as a single. Environment access goes through the concrete EnvironmentManagerImpl, not
        // the EnvironmentManager interface that kinds 10 and 12 use. The session replay flag is
        // fetched by type.
        13 -> AmplitudeAnalyticsManager(
            application = scope.get<FrameworkDependencies>().application,
            environmentManager = scope.get<EnvironmentManagerImpl>(),
            applicationScope = scope.get<FrameworkDependencies>().coroutineScope,
            getAmplitudeSessionReplayEnabledUseCase = scope.get<GetAmplitudeSessionReplayEnabledUseCase>(),
        )
        // The single argument is fetched under the SaveLastReferralSkipUseCase qualifier, and the
        // constructor parameter decides the requested type.
        19 -> SaveLastReferralSkipViewModel(
            saveLastReferralSkipUseCase = scope.get(named<SaveLastReferralSkipUseCase>()),
        )
        // syncInvitationsUseCase receives GetDriverInvitationsUseCase by type, the same definition
        // kinds 4, 12, 16 and 18 fetch. Contacts, invitation saving, the current user and the
        // earns amount come from qualified definitions. The store is the view model's only
        // argument.
        20 -> InvitationViewModel(
            useCaseStore = InviteDriversUseCaseStore(
                getContactsUseCase = scope.get(named<GetContactsUseCase>()),
                saveDriverInvitationUseCase = scope.get(named<SaveDriverInvitationUseCase>()),
                syncInvitationsUseCase = scope.get<GetDriverInvitationsUseCase>(),
                getInvitationCopyUseCase = scope.get<GetInvitationCopyUseCase>(),
                getCurrentUserSessionUseCase = scope.get(named<GetUserUseCase>()),
                getEarnsAmountUseCase = scope.get(named<GetEarnsAmountUseCase>()),
            )
        )
        // Receives both truck stop dynamic data use cases together with the favorite set and
        // delete pair. Kind 11 fetches the same four by type, so the two truck stop view models
        // see the same instances whenever those definitions are singles. Only the account use case
        // uses a qualifier.
        21 -> TruckStopSearchViewModel(
            dependencies = FavoriteStopDependencies(
                getTruckStopDynamicDataUseCase = scope.get<GetTruckStopDynamicDataUseCase>(),
                getTruckStopDynamicDataFlowUseCase = scope.get<GetTruckStopsDynamicDataFlowUseCase>(),
                setFavoriteUseCase = scope.get<SetFavoriteUseCase>(),
                deleteFavoriteUseCase = scope.get<DeleteFavoriteUseCase>(),
                getCurrentAccountUseCase = scope.get(named<GetUserUseCase>()),
                getTruckRouteOnMiniDetailsVariantUseCase = scope.get<GetTruckRouteOnMiniDetailsVariantUseCase>(),
            )
        )
        22 -> {
            // Resolved but not passed on; the view model takes no arguments
            scope.get<GetMainDriverTypesUseCase>()
            // Because these lookups run anyway, the branch throws whenever either use case is
            // missing from the graph, even though the view model never sees them; removing either
            // registration breaks kind 22.
            scope.get<SaveDriverTypeUseCase>()
            val viewModel = OnBoardingPageViewModel()
            MutableLiveData<Any>()
            MutableLiveData<Any>()
            // The block's value is its last expression, so Koin receives this view model and not
            // either LiveData object created above.
            viewModel
        }
        // Both use cases are fetched by type alone, and this view model has no dependencies
        // holder.
        23 -> DriverDistanceViewModel(
            getDriverRangeTypesUseCase = scope.get<GetDriverRangeTypesUseCase>(),
            saveDriverRangeUseCase = scope.get<SaveDriverRangeUseCase>(),
        )
        // updateUserUseCase writes the requested type out explicitly along with the qualifier, so
        // the key is UpdateUserUseCase plus that qualifier whatever the constructor parameter
        // declares. Kinds 3, 8 and 16 rely on inference for the same qualifier. They produce the
        // same key only while their parameters are declared as UpdateUserUseCase.
        26 -> OnboardingPagesViewModel(
            getReferralSourcesUseCase = scope.get<GetReferralSourcesUseCase>(),
            getWhatBringsYouHereParamsUseCase = scope.get<GetWhatBringsYouHereParamsUseCase>(),
            updateUserUseCase = scope.get<UpdateUserUseCase>(named<UpdateUserUseCase>()),
        )
        27 -> {
            // Resolved but not passed on; the view model takes no arguments
            scope.get<GetOtherDriverTypesUseCase>()
            // As in kind 22, the lookup above still makes this branch fail if
            // GetOtherDriverTypesUseCase is not registered.
            val viewModel = OnBoardingStateViewModel()
            MutableLiveData<Any>()
            // As the block's last expression, this view model is what the definition returns.
            viewModel
        }
        // All four use cases are fetched by type alone. Kinds 8, 11 and 12 fetch
        // GetTurnByTurnEnabledUseCase in the same way; kind 12 passes it under the parameter name
        // getTbtNavigationEnabledUseCase.
        28 -> RouteSearchViewModel(
            getRecentRouteSearchesUseCase = scope.get<GetRecentRouteSearchesUseCase>(),
            saveRouteSearchUseCase = scope.get<SaveRouteSearchUseCase>(),
            getLocationDetailsUseCase = scope.get<GetLocationDetailsUseCase>(),
            getTurnByTurnEnabledUseCase = scope.get<GetTurnByTurnEnabledUseCase>(),
        )
        // This branch takes GetCurrentLocationUseCase by type, whereas kinds 6, 7, 8 and 11 take
        // the qualified GetCurrentLocationCoordinatesUseCase, so the two are separate definitions.
        // The truck stop text search is written with an explicit type plus qualifier, as in kind
        // 8. The place search, place details and place saving lookups rely on inferred types with
        // their qualifiers.
        17 -> LocationSearchViewModel(
            getCurrentLocationUseCase = scope.get<GetCurrentLocationUseCase>(),
            searchPlacesByNameUseCase = scope.get(named<SearchPlacesByNameUseCase>()),
            getPlaceDetailsByIdUseCase = scope.get(named<GetPlaceDetailsByIdUseCase>()),
            searchTruckStopsByTextUseCase = scope.get<SearchTruckStopsByTextUseCase>(named<SearchTruckStopsByTextUseCase>()),
            getRecentSearchedPlacesUseCase = scope.get<GetRecentSearchedPlacesUseCase>(),
            savePlaceSearchUseCase = scope.get(named<SavePlaceSearchUseCase>()),
        )
        // Receipt generation comes from a qualified definition and the minimal truck stop lookup
        // by type. Kinds 11, 12, 14 and 18 fetch GetTruckStopMinimalByIdUseCase the same way.
        15 -> TransactionReceiptViewModel(
            generateTransactionReceiptUseCase = scope.get(named<GenerateTransactionReceiptUseCase>()),
            getTruckStopMinimalByIdUseCase = scope.get<GetTruckStopMinimalByIdUseCase>(),
        )
        // Built like kind 13 but without the session replay use case: two reads of
        // FrameworkDependencies and the concrete EnvironmentManagerImpl. Kinds 2, 3 and 16 ask for
        // ExperimentsManager by type. Whether this object answers those requests depends on how
        // this kind is registered.
        25 -> AmplitudeExperimentsManager(
            application = scope.get<FrameworkDependencies>().application,
            environmentManager = scope.get<EnvironmentManagerImpl>(),
            applicationScope = scope.get<FrameworkDependencies>().coroutineScope,
        )
        // Gathers the startup set, covering global parameters, user session, payment credentials,
        // invitations, payment methods, referral tracker, app version and environment checks,
        // analytics and experiments managers, favorites, and language and video sync. It then adds
        // the launcher holder that kind 1 builds. SyncLanguagesUseCase and SyncAllVideosUseCase
        // are written with their full package names because they are not imported; the lookup is
        // the same as it would be with an import. Lookups without a type argument take their types
        // from the SplashViewModelDependencies parameters.
        16 -> SplashViewModel(
            dependencies = SplashViewModelDependencies(
                syncGlobalParameters = scope.get(named<SynchronizeGlobalParametersUseCase>()),
                updateUserSessionUseCase = scope.get(named<SyncUserUseCase>()),
                getPaymentCredentialsUseCase = scope.get(named<GetStripePaymentCredentialsUseCase>()),
                syncDriverInvitations = scope.get<GetDriverInvitationsUseCase>(),
                syncAllPaymentMethodsUseCase = scope.get<SyncAllPaymentMethodsUseCase>(),
                syncReferralTrackerStatusUseCase = scope.get<SyncReferralTrackerStatusUseCase>(),
                updateUserUseCase = scope.get(named<UpdateUserUseCase>()),
                performanceTrackerManager = scope.get(),
                fraudAnalytics = scope.get(),
                hasAppVersionUpgradedUseCase = scope.get<HasAppVersionUpgradedUseCase>(),
                fetchAndCacheAppVersionUseCase = scope.get<FetchAndCacheAppVersionUseCase>(),
                shouldResetEnvironmentUseCase = scope.get<ShouldResetEnvironmentUseCase>(),
                deleteSelectedEnvironmentUseCase = scope.get<DeleteSelectedEnvironmentUseCase>(),
                amplitudeAnalyticsManager = scope.get<AmplitudeAnalyticsManager>(),
                experimentsManager = scope.get<ExperimentsManager>(),
                reservationEventsManager = scope.get(),
                paymentMethodsEventManager = scope.get(),
                getCurrentAccountUseCase = scope.get(named<GetUserUseCase>()),
                fetchFavoritesUseCase = scope.get<FetchFavoritesUseCase>(),
                authRequirementsUseCase = scope.get<AuthRequirementsUseCase>(),
                getWeighStationByIdUseCase = scope.get<GetWeighStationByIdUseCase>(),
                deleteLegacyRecentPlacesUseCase = scope.get<DeleteLegacyRecentPlacesUseCase>(),
                syncLanguagesUseCase = scope.get<com.brarilia.brarilia.domain.account.usecase.SyncLanguagesUseCase>(),
                syncAllVideosUseCase = scope.get(named<com.brarilia.brarilia.domain.videotutorial.usecase.SyncAllVideosUseCase>()),
            ),
            launcherDependencies = scope.get<LauncherViewModelDependencies>(),
        )
        // As in kind 16, LauncherViewModelDependencies must be resolvable here, so kind 1 has to
        // be registered. The connectivity checker takes its type from the constructor parameter.
        18 -> DeepLinkViewModel(
            appLinksDependencies = AppLinksViewModelDependencies(
                syncGlobalParameters = scope.get(named<SynchronizeGlobalParametersUseCase>()),
                updateUserSessionUseCase = scope.get(named<SyncUserUseCase>()),
                getTruckStopByIdUseCase = scope.get<GetTruckStopMinimalByIdUseCase>(),
                syncDriverInvitations = scope.get<GetDriverInvitationsUseCase>(),
                searchTransactionByIdUseCase = scope.get<SearchTransactionByIdUseCase>(),
                getWeighStationByIdUseCase = scope.get<GetWeighStationByIdUseCase>(),
                magicLinkLoginUseCase = scope.get<MagicLinkLoginUseCase>(),
                saveUserUseCase = scope.get<SaveUserUseCase>(),
                networkConnectivityChecker = scope.get(),
            ),
            launcherDependencies = scope.get<LauncherViewModelDependencies>(),
        )
        // Four of the six use cases come from qualified definitions: report fetching, report
        // generation and the two reservation lookups. Authentication requirements and the minimal
        // truck stop lookup come by type. Kind 12 also fetches the qualified
        // GenerateTransactionsReportUseCase.
        14 -> TransactionsViewModel(
            getTransactionsReportUseCase = scope.get(named<GetTransactionsReportUseCase>()),
            generateTransactionsReportUseCase = scope.get(named<GenerateTransactionsReportUseCase>()),
            getStartedBrariliaReservationsUseCase = scope.get(named<GetStartedBrariliaReservationsUseCase>()),
            getReservationByIdUseCase = scope.get(named<GetReservationByIdUseCase>()),
            authRequirementsUseCase = scope.get<AuthRequirementsUseCase>(),
            getTruckStopMinimalByIdUseCase = scope.get<GetTruckStopMinimalByIdUseCase>(),
        )
        // The holder bundles log-out, account deletion, user update, the analytics and experiments
        // managers and both event managers. LogoutUserUseCase is qualified here and in kind 2.
        // DeleteAccountUseCase and SetVerifiedCarrierInfoUseCase are fetched by type.
        // reservationEventsManager and paymentMethodsEventManager take their types from the
        // holder's parameters, as they do in kinds 2 and 16.
        3 -> AccountViewModel(
            dependencies = UpdateAccountDependencies(
                getCurrentUserSessionUseCase = scope.get(named<GetUserUseCase>()),
                getAllDriverTypesUseCase = scope.get<GetAllDriverTypesUseCase>(),
                logOutUserUseCase = scope.get(named<LogoutUserUseCase>()),
                deleteAccountUseCase = scope.get<DeleteAccountUseCase>(),
                amplitudeAnalyticsManager = scope.get<AmplitudeAnalyticsManager>(),
                experimentsManager = scope.get<ExperimentsManager>(),
                reservationEventsManager = scope.get(),
                paymentMethodsEventManager = scope.get(),
                updateUserUseCase = scope.get(named<UpdateUserUseCase>()),
                setVerifiedCarrierInfoUseCase = scope.get<SetVerifiedCarrierInfoUseCase>(),
                errorManager = scope.get(named<ErrorMessageMapper>()),
                // Work that outlives the screen (log-out, account deletion), as the other dependencies' default.
                globalApplicationScope = GlobalScope,
            )
        )
        // scope.let only renames the scope to s for the long argument list; each s.get behaves
        // exactly as scope.get would. The holder bundles the referral tracker, fleet and spending
        // report, rewards, purchase lock and Zendesk messaging use cases.
        // getCurrentLocationUseCase is filled from the qualified
        // GetCurrentLocationCoordinatesUseCase, because the qualifier, not the parameter name,
        // picks the instance. GetSystemIdentifierUseCase is requested here with its qualifier and
        // an inferred type, and in kind 24 with an explicit type.
        7 -> DashboardViewModel(
            dependencies = scope.let { s ->
                DashboardFragmentDependencies(
                    getEarnsAmountUseCase = s.get(named<GetEarnsAmountUseCase>()),
                    getCurrentLocationUseCase = s.get(named<GetCurrentLocationCoordinatesUseCase>()),
                    getCurrentAccountUseCase = s.get(named<GetUserUseCase>()),
                    updateUserSessionUseCase = s.get(named<SyncUserUseCase>()),
                    getSystemIdentifierUseCase = s.get(named<GetSystemIdentifierUseCase>()),
                    getReferralTrackerStatusUseCase = s.get<GetReferralTrackerStatusUseCase>(),
                    referralTrackerAvailabilityUseCase = s.get<GetReferralTrackerAvailabilityUseCase>(),
                    getReferralTrackerRewardsUseCase = s.get<GetReferralTrackerRewardsUseCase>(),
                    syncReferralTrackerStatusUseCase = s.get<SyncReferralTrackerStatusUseCase>(),
                    updateReferralTrackerVisibilityUseCase = s.get<UpdateReferralTrackerVisibilityUseCase>(),
                    getFuelCardFleetUseCase = s.get<GetFuelCardFleetUseCase>(),
                    getFirstFleetCardUseCase = s.get<GetFirstFleetCardUseCase>(),
                    getSpendingReportUseCase = s.get<GetSpendingReportUseCase>(),
                    getFleetSpendingReportUseCase = s.get<GetFleetSpendingReportUseCase>(),
                    getFleetOwnerSpendingReportAvailabilityUseCase = s.get<GetFleetSpendingReportAvailabilityUseCase>(),
                    getFleetPurchasesUseCase = s.get<GetFleetMemberPurchasesUseCase>(),
                    getRewardsProgramUseCase = s.get<GetRewardsProgramUseCase>(),
                    getRewardPointsUseCase = s.get<GetRewardPointsUseCase>(),
                    getBonusDiscountsEnabledUseCase = s.get<GetBonusDiscountsEnabledUseCase>(),
                    getDollarPointRewardsEnabledUseCase = s.get<GetDollarPointRewardsEnabledUseCase>(),
                    getHideZeroSavingsUseCase = s.get<GetHideZeroSavingsUseCase>(),
                    getPurchaseLockVerificationUseCase = s.get<PurchaseLockVerificationUseCase>(),
                    reLockPurchasesUseCase = s.get<ReLockPurchasesUseCase>(),
                    getPurchaseLockEnabledUseCase = s.get<GetPurchaseLockEnabledUseCase>(),
                    authRequirementsUseCase = s.get<AuthRequirementsUseCase>(),
                    getPurchaseLockPinVerificationEnabledUseCase = s.get<GetPurchaseLockPinVerificationEnabledUseCase>(),
                    getZendeskMessagingEnabledUseCase = s.get<GetZendeskMessagingEnabledUseCase>(),
                    errorManager = s.get(named<ErrorMessageMapper>()),
                )
            }
        )
        // Builds the navigation holder first. Then, as in kind 10, it resolves errorManager,
        // useCaseStore and environmentManager in that order. The first-payment state pair comes
        // from the qualified IsFirstPaymentMethodAddedUseCase and SetFirstPaymentAddedUseCase
        // definitions, the same keys kind 2 reads. getTbtNavigationEnabledUseCase is filled from
        // GetTurnByTurnEnabledUseCase, because the lookup key is the type and not the parameter
        // name.
        12 -> NavigationViewModel(
            dependencies = MainDashboardViewModelDependencies(
                getCurrentAccountUseCase = scope.get(named<GetUserUseCase>()),
                getReservationByIdUseCase = scope.get(named<GetReservationByIdUseCase>()),
                updateReservationFromBrariliaTransactionUseCase = scope.get(named<UpdateReservationFromTransactionUseCase>()),
                synchronizeBrariliaReservationsUseCase = scope.get(named<SynchronizeBrariliaReservationsUseCase>()),
                updateUserSessionUseCase = scope.get(named<SyncUserUseCase>()),
                getTruckStopByIdUseCase = scope.get<GetTruckStopMinimalByIdUseCase>(),
                getActiveBrariliaReservationsUseCase = scope.get(named<GetActiveBrariliaReservationsUseCase>()),
                getFirstPaymentNotificationStateUseCase = scope.get(named<IsFirstPaymentMethodAddedUseCase>()),
                changeFirstPaymentNotificationStateUseCase = scope.get(named<SetFirstPaymentAddedUseCase>()),
                syncInvitationsUseCase = scope.get<GetDriverInvitationsUseCase>(),
                loadGlobalParamsUseCase = scope.get(named<SynchronizeGlobalParametersUseCase>()),
                getPaymentCredentialsUseCase = scope.get(named<GetStripePaymentCredentialsUseCase>()),
                getDriverTypeUseCase = scope.get<GetDriverTypeUseCase>(),
                getAllPaymentMethodsUseCase = scope.get<GetAllPaymentMethodsUseCase>(),
                saveDefaultPaymentMethodUseCase = scope.get<SavePrimaryPaymentMethodUseCase>(),
                generateTransactionsReportUseCase = scope.get(named<GenerateTransactionsReportUseCase>()),
                updateReservationUseCase = scope.get<UpdateReservationUseCase>(),
                isSpendAccountEnabledUseCase = scope.get<IsSpendAccountEnabledUseCase>(),
                getCarrierCreditAccountUseCase = scope.get<GetCarrierCreditAccountUseCase>(),
                getZendeskMessagingEnabledUseCase = scope.get<GetZendeskMessagingEnabledUseCase>(),
                twoFaStateUseCase = scope.get<TwoFaStateUseCase>(),
                getSignupVariantUseCase = scope.get<GetSignupVariantUseCase>(),
                getBottomNavigationBarVariantUseCase = scope.get<GetBottomNavigationBarVariantUseCase>(),
                getNavigationTabAvailabilityUseCase = scope.get<GetNavigationTabAvailabilityUseCase>(),
                getWhatBringsYouHereParamsUseCase = scope.get<GetWhatBringsYouHereParamsUseCase>(),
                getTbtNavigationEnabledUseCase = scope.get<GetTurnByTurnEnabledUseCase>(),
                getLoadBoardAvailabilityUseCase = scope.get<GetLoadBoardAvailabilityUseCase>(),
            ),
            errorManager = scope.get(named<ErrorMessageMapper>()),
            useCaseStore = scope.get(),
            environmentManager = scope.get<EnvironmentManager>(),
        )
        // GetSystemIdentifierUseCase is requested with an explicit type and its qualifier. The
        // truck stops in bounds and savings testimonials use cases come by type.
        24 -> OnboardingPagesViewModelC(
            searchTruckStopsInBoundsUseCase = scope.get<SearchTruckStopsInBoundsUseCase>(),
            getSavingsTestimonialsUseCase = scope.get<GetSavingsTestimonialsUseCase>(),
            getSystemIdentifierUseCase = scope.get<GetSystemIdentifierUseCase>(named<GetSystemIdentifierUseCase>()),
        )
        // Besides the holder, the view model receives the platform information manager and the
        // analytics, experiments and two event managers. The platform information manager is
        // requested as the AppInformationManager interface with the qualifier made from
        // DefaultAppInformationManager, the same key kind 8 uses. getFirstFleet is filled from
        // GetFuelCardFleetUseCase, and getLoadBoardEnabledUsedCase from
        // GetLoadBoardAvailabilityUseCase, which kind 12 also fetches.
        2 -> SettingsViewModel(
            dependencies = MoreViewModelDependencies(
                getCurrentUserSessionUseCase = scope.get(named<GetUserUseCase>()),
                getPaymentCredentialsUseCase = scope.get(named<GetStripePaymentCredentialsUseCase>()),
                updateUserSessionUseCase = scope.get(named<SyncUserUseCase>()),
                logOutUserUseCase = scope.get(named<LogoutUserUseCase>()),
                getSystemIdentifierUseCase = scope.get(named<GetSystemIdentifierUseCase>()),
                getFirstPaymentNotificationStateUseCase = scope.get(named<IsFirstPaymentMethodAddedUseCase>()),
                changeFirstPaymentNotificationStateUseCase = scope.get(named<SetFirstPaymentAddedUseCase>()),
                getFirstFleet = scope.get<GetFuelCardFleetUseCase>(),
                fraudAnalytics = scope.get(),
                getZendeskEnabledUseCase = scope.get<GetZendeskEnabledUseCase>(),
                getAdminToolsAvailabilityUseCase = scope.get<GetAdminToolsAvailabilityUseCase>(),
                authRequirementsUseCase = scope.get<AuthRequirementsUseCase>(),
                getZendeskMessagingEnabledUseCase = scope.get<GetZendeskMessagingEnabledUseCase>(),
                getLoadBoardEnabledUsedCase = scope.get<GetLoadBoardAvailabilityUseCase>(),
            ),
            platformInfoManager = scope.get<AppInformationManager>(named<DefaultAppInformationManager>()),
            amplitudeAnalyticsManager = scope.get<AmplitudeAnalyticsManager>(),
            experimentsManager = scope.get<ExperimentsManager>(),
            reservationEventsManager = scope.get(),
            paymentMethodsEventManager = scope.get(),
        )
        // The holder draws on reservations, payment methods, favorites, dynamic truck stop data,
        // rewards and several feature flags and experiment variants. Qualified and by-type lookups
        // are mixed, and each must match how its definition was registered. appLogger and
        // userEventsManager take their types from FavoriteFleetDependencies parameters. Since the
        // holder is complete before the constructor runs, a single failed lookup means no part of
        // the view model is built.
        11 -> TruckStopViewModel2(
            dependencies = FavoriteFleetDependencies(
                getLatestTransactionDateByStopUseCase = scope.get(named<GetLatestTransactionDateByStopUseCase>()),
                loadGlobalParamsUseCase = scope.get(named<SynchronizeGlobalParametersUseCase>()),
                getCurrentAccountUseCase = scope.get(named<GetUserUseCase>()),
                updateUserSessionUseCase = scope.get(named<SyncUserUseCase>()),
                getSystemIdentifierUseCase = scope.get(named<GetSystemIdentifierUseCase>()),
                getCurrentLocationUseCase = scope.get(named<GetCurrentLocationCoordinatesUseCase>()),
                getActiveBrariliaReservationsUseCase = scope.get(named<GetActiveBrariliaReservationsUseCase>()),
                getReservationByIdUseCase = scope.get(named<GetReservationByIdUseCase>()),
                getTruckStopByIdUseCase = scope.get<GetTruckStopMinimalByIdUseCase>(),
                synchronizeBrariliaReservationsUseCase = scope.get(named<SynchronizeBrariliaReservationsUseCase>()),
                updateReservationFromBrariliaTransactionUseCase = scope.get(named<UpdateReservationFromTransactionUseCase>()),
                getUserCreditsUseCase = scope.get<GetUserCreditsUseCase>(),
                getDefaultMapStyleUseCase = scope.get<GetDefaultMapStyleUseCase>(),
                getDefaultPaymentMethodUseCase = scope.get<GetDefaultPaymentMethodUseCase>(),
                syncCheckoutPaymentMethodsUseCase = scope.get<SyncCheckoutPaymentMethodsUseCase>(),
                getTruckStopDynamicDataUseCase = scope.get<GetTruckStopDynamicDataUseCase>(),
                getTruckStopDynamicDataFlowUseCase = scope.get<GetTruckStopsDynamicDataFlowUseCase>(),
                saveRecentVisitedTruckStopUseCase = scope.get<SaveRecentVisitedTruckStopUseCase>(),
                errorManager = scope.get(named<ErrorMessageMapper>()),
                appLogger = scope.get(),
                userEventsManager = scope.get(),
                getFuelCardFleetUseCase = scope.get<GetFuelCardFleetUseCase>(),
                updateReservationUseCase = scope.get<UpdateReservationUseCase>(),
                setFavoriteUseCase = scope.get<SetFavoriteUseCase>(),
                deleteFavoriteUseCase = scope.get<DeleteFavoriteUseCase>(),
                getRewardsProgramUseCase = scope.get<GetRewardsProgramUseCase>(),
                getBonusDiscountsEnabledUseCase = scope.get<GetBonusDiscountsEnabledUseCase>(),
                authRequirementsUseCase = scope.get<AuthRequirementsUseCase>(),
                getZendeskMessagingEnabledUseCase = scope.get<GetZendeskMessagingEnabledUseCase>(),
                getHowFuelCodesWorkUseCase = scope.get<GetHowFuelCodesWorkUseCase>(),
                updateHowFuelCodesWorkLastSeenUseCase = scope.get<UpdateHowFuelCodesWorkLastSeenUseCase>(),
                getTurnByTurnEnabledUseCase = scope.get<GetTurnByTurnEnabledUseCase>(),
                isPriceForecastingEnabledUseCase = scope.get<IsPriceForecastingEnabledUseCase>(),
                getDirectionsCopyVariantUseCase = scope.get<GetDirectionsCopyVariantUseCase>(),
                getTSDUpdateAndNavUpsellVariantUseCase = scope.get<GetTSDUpdateAndNavUpsellVariantUseCase>(),
            )
        )
        // The SynchronizeGlobalParametersUseCase entry needs care. It requests SimpleUseCase under
        // that qualifier, so the definition must be findable as SimpleUseCase; the Boolean type
        // argument is erased and never checked. The as cast then throws ClassCastException if the
        // object is not a SynchronizeGlobalParametersUseCase. Other kinds fetch the same qualifier
        // with an inferred type instead. As in kind 7, let only names the scope s. Untyped lookups
        // such as analyticsManager, firebasePerformanceTracker, pushNotificationManager and
        // applicationContextHolder follow the declared parameter types.
        8 -> FindFuelViewModel(
            dependencies = scope.let { s ->
                FuelSearchViewModelDependencies(
                    getTruckStopsByLocationUseCase = s.get<GetTruckStopsByLocationUseCase>(),
                    getLatestTransactionDateUseCase = s.get(named<GetLatestTransactionDateUseCase>()),
                    searchTruckStopsByTextUseCase = s.get<SearchTruckStopsByTextUseCase>(named<SearchTruckStopsByTextUseCase>()),
                    searchPlacesByNameUseCase = s.get(named<SearchPlacesByNameUseCase>()),
                    getRecentSearchedStopsUseCase = s.get(named<GetRecentSearchedStopsUseCase>()),
                    getCurrentLocationCoordinatesUseCase = s.get(named<GetCurrentLocationCoordinatesUseCase>()),
                    getPlaceSearchesUseCase = s.get(named<GetPlaceSearchesUseCase>()),
                    getPlaceDetailsByIdUseCase = s.get(named<GetPlaceDetailsByIdUseCase>()),
                    savePlaceSearchUseCase = s.get(named<SavePlaceSearchUseCase>()),
                    saveTruckStopSearchUseCase = s.get(named<SaveTruckStopSearchUseCase>()),
                    searchTruckStopsByRouteUseCase = s.get(named<SearchTruckStopsByRouteUseCase>()),
                    getActiveAnnouncementUseCase = s.get(named<GetActiveAnnouncementUseCase>()),
                    getReferralsAvailabilityUseCase = s.get(named<GetReferralsAvailabilityUseCase>()),
                    getInvitationOptionAvailabilityUseCase = s.get<GetInvitationOptionAvailabilityUseCase>(),
                    synchronizeGlobalParametersUseCase = s.get<SimpleUseCase<Boolean>>(named<SynchronizeGlobalParametersUseCase>()) as SynchronizeGlobalParametersUseCase,
                    getAcceptedInvitationsNotificationUseCase = s.get<GetAcceptedInvitationsNotificationUseCase>(),
                    getDefaultMapStyleUseCase = s.get<GetDefaultMapStyleUseCase>(),
                    saveDefaultMapStyleUseCase = s.get<SaveDefaultMapStyleUseCase>(),
                    getRecommendationsAvailabilityUseCase = s.get<GetRecommendationsAvailabilityUseCase>(),
                    getCompleteProfileUpsellAvailabilityUseCase = s.get<GetCompleteProfileUpsellAvailabilityUseCase>(),
                    updateOnboardingStateUseCase = s.get<UpdateOnboardingStateUseCase>(),
                    getDeniedBackgroundLocationUseCase = s.get<GetDeniedBackgroundLocationUseCase>(),
                    setDeniedBackgroundLocationUseCase = s.get<SetDeniedBackgroundLocationUseCase>(),
                    getBackgroundLocationPermissionAvailabilityUseCase = s.get<GetBackgroundLocationPermissionAvailabilityUseCase>(),
                    updateBackgroundLocationPermissionLastSeenUseCase = s.get<UpdateBackgroundLocationPermissionLastSeenUseCase>(),
                    updateUserUseCase = s.get(named<UpdateUserUseCase>()),
                    getAmenitiesFilterUseCase = s.get<GetAmenitiesFilterUseCase>(),
                    analyticsManager = s.get(),
                    errorMessageMapper = s.get(named<ErrorMessageMapper>()),
                    appInformationManager = s.get<AppInformationManager>(named<DefaultAppInformationManager>()),
                    firebasePerformanceTracker = s.get(),
                    hasSeenTruckStopListDrawerUseCase = s.get<HasSeenTruckStopListDrawerUseCase>(),
                    updateTruckStopListDrawerSeenUseCase = s.get<UpdateTruckStopListDrawerSeenUseCase>(),
                    appLoggerImpl = s.get(),
                    getRecentlyViewedTruckStopsUseCase = s.get<GetRecentlyViewedTruckStopsUseCase>(),
                    getRecentPurchasesTruckStopsUseCase = s.get<GetRecentPurchasesTruckStopsUseCase>(),
                    getUserUseCase = s.get(named<GetUserUseCase>()),
                    getSystemIdentifierUseCase = s.get(named<GetSystemIdentifierUseCase>()),
                    getMapForceLocationUseCase = s.get<GetMapForceLocationUseCase>(),
                    pushNotificationManager = s.get(),
                    getNotificationsUpsellAvailabilityUseCase = s.get<GetNotificationsUpsellAvailabilityUseCase>(),
                    saveLastSeenDateForNotificationsUpsellUseCase = s.get<SaveLastSeenDateForNotificationsUpsellUseCase>(),
                    getFuelCardFleetUseCase = s.get<GetFuelCardFleetUseCase>(),
                    getFirstFleetCardUseCase = s.get<GetFirstFleetCardUseCase>(),
                    getBrariliaCardFaqDialogViewedUseCase = s.get<GetBrariliaCardFaqDialogViewedUseCase>(),
                    setBrariliaCardFaqDialogViewedUseCase = s.get<SetBrariliaCardFaqDialogViewedUseCase>(),
                    getTruckStopSeenTrackingEnabledUseCase = s.get<GetTruckStopSeenTrackingEnabledUseCase>(),
                    getClusteringEnabledUseCase = s.get<GetClusteringEnabledUseCase>(),
                    getMapCircleRadiusVariantUseCase = s.get<GetMapCircleRadiusVariantUseCase>(),
                    getMapZoomLevelUseCase = s.get<GetMapZoomLevelUseCase>(),
                    searchWeighStationInBoundsUseCase = s.get<SearchWeighStationInBoundsUseCase>(),
                    getClickedMapModeUseCase = s.get<GetClickedMapModeUseCase>(),
                    setClickedMapModeUseCase = s.get<SetClickedMapModeUseCase>(),
                    getWeighStationsLocationRequiredUseCase = s.get<GetWeighStationsLocationRequiredUseCase>(),
                    authRequirementsUseCase = s.get<AuthRequirementsUseCase>(),
                    getCheapestStopOnTopUseCase = s.get<GetCheapestStopOnTopUseCase>(),
                    getHowBrariliaWorksUseCase = s.get<GetHowBrariliaWorksUseCase>(),
                    updateHowBrariliaWorksLastSeenUseCase = s.get<UpdateHowBrariliaWorksLastSeenUseCase>(),
                    getOptimizeMyRouteTooltipUseCase = s.get<GetOptimizeMyRouteTooltipUseCase>(),
                    updateOptimizeMyRouteLastSeenUseCase = s.get<UpdateOptimizeMyRouteLastSeenUseCase>(),
                    getCostSaverRouteTooltipUseCase = s.get<GetCostSaverRouteTooltipUseCase>(),
                    updateCostSaverRouteLastSeenUseCase = s.get<UpdateCostSaverRouteLastSeenUseCase>(),
                    getTimeSaverRouteTooltipUseCase = s.get<GetTimeSaverRouteTooltipUseCase>(),
                    updateTimeSaverRouteLastSeenUseCase = s.get<UpdateTimeSaverRouteLastSeenUseCase>(),
                    getReferralUxVariantUseCase = s.get<GetReferralUxVariantUseCase>(),
                    searchRouteUseCase = s.get<SearchRouteUseCase>(),
                    searchOptimizedRouteUseCase = s.get<SearchOptimizedRouteUseCase>(),
                    getTruckStopsByIdsUseCase = s.get<GetTruckStopsByIdsUseCase>(),
                    getOptimizedRouteAvailabilityUseCase = s.get<GetOptimizedRouteAvailabilityUseCase>(),
                    applicationContextHolder = s.get(),
                    getTurnByTurnEnabledUseCase = s.get<GetTurnByTurnEnabledUseCase>(),
                    routeDescriptionMapper = s.get(),
                )
            }
        )
        else -> InvitationAcceptedViewModel(
            markNotificationsAsSeenUseCase = scope.get<MarkNotificationsAsSeenUseCase>(),
            getEarnsAmountUseCase = scope.get(named<GetEarnsAmountUseCase>()),
        )
    }
}
