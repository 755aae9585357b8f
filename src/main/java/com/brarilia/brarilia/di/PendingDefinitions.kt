// Out of the build (listed in out-of-build.txt): the definitions whose classes are not in the
// build yet, kept here whole as they stood in di/. The classes below are the rest of the merged
// dispatchers of the same names (di/KoinDefinition.kt, KoinViewModelFactory.kt, DefinitionFactory.kt,
// KoinDefinitionDispatcher.kt) and KoinDefinitions2's values; pendingModule holds appModule's lines
// that name them. When a class lands, its case (or value) moves back into its dispatcher and its
// line into appModule (KoinModules.kt). KoinDefinitionDispatcher's selectors 13-28 and the
// single-argument form's 15 are Stripe's own lambdas (HTTP connection set-up, PaymentSheet, Link and
// form view models, Compose) that R8 merged into the same class; no stand-in holds those types.
package com.brarilia.brarilia.di

import androidx.compose.animation.core.d0
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.D
import com.brarilia.brarilia.account.viewmodel.AccountViewModel
import com.brarilia.brarilia.account.viewmodel.ChangePasswordViewModel
import com.brarilia.brarilia.account.viewmodel.ResetPasswordViewModel
import com.brarilia.brarilia.account.viewmodel.dependencies.UpdateAccountDependencies
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.adjust.AdjustAnalyticsTracker
import com.brarilia.brarilia.analytics.amplitude.AmplitudeTracker
import com.brarilia.brarilia.analytics.braze.BrazeTracker
import com.brarilia.brarilia.analytics.dalratix.DalratixDeviceCallback
import com.brarilia.brarilia.analytics.dalratix.DalratixFraudTracker
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.analytics.facebook.FacebookTracker
import com.brarilia.brarilia.analytics.firebase.CoroutineAnalytics
import com.brarilia.brarilia.analytics.firebase.FirebasePerformanceTracker
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.analytics.intercom.IntercomAnalytics
import com.brarilia.brarilia.analytics.onesignal.OneSignalAnalytics
import com.brarilia.brarilia.analytics.radar.RadarAnalytics
import com.brarilia.brarilia.analytics.rollbar.RollbarAnalytics
import com.brarilia.brarilia.analytics.zendesk.ZendeskIdentityTracker
import com.brarilia.brarilia.base.CompatibilityBridge
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.checkout.mapper.AuthenticationSectionMapper
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModel
import com.brarilia.brarilia.checkout.viewmodel.dependencies.CheckoutViewModelDependencies
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.dashboard.viewmodel.DashboardViewModel
import com.brarilia.brarilia.dashboard.viewmodel.usecasestore.DashboardFragmentDependencies
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.deeplink.viewmodel.DeepLinkViewModel
import com.brarilia.brarilia.deeplink.viewmodel.dependencies.AppLinksViewModelDependencies
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.account.usecase.DeleteAccountUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDalratixIDUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveUserUseCase
import com.brarilia.brarilia.domain.admintool.GetAdminToolsAvailabilityUseCase
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFleetMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.LockMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.PurchaseLockVerificationUseCase
import com.brarilia.brarilia.domain.card.usecase.ReLockPurchasesUseCase
import com.brarilia.brarilia.domain.card.usecase.UnlockMemberCardUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionReceiptUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateByStopUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.RegisterManualBrariliaChargeUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SearchTransactionByIdUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetBottomNavigationBarVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetCheapestStopOnTopUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetDirectionsCopyVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapCircleRadiusVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapZoomLevelUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralUxVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTSDUpdateAndNavUpsellVariantUseCase
import com.brarilia.brarilia.domain.favorites.usecase.FetchFavoritesUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetClusteringEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFleetSpendingReportAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFraudTrackingEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetHideZeroSavingsUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetMapForceLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationTabAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOptimizedRouteAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockPinVerificationEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetTruckStopSeenTrackingEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetWeighStationsLocationRequiredUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetZendeskEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.IsPriceForecastingEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberPurchasesUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.fleet.usecase.PauseFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.UnpauseFleetMemberUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.DeleteLegacyRecentPlacesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceSearchesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetRecentSearchedPlacesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.FindLoadsUseCase
import com.brarilia.brarilia.domain.magictokens.usecase.MagicLinkLoginUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetNotificationsUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetSavingsTestimonialsUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SearchTruckStopsInBoundsUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncCheckoutPaymentMethodsUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.platform.usecase.DeleteSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.GetAvailableEnvironmentsUseCase
import com.brarilia.brarilia.domain.platform.usecase.HasAppVersionUpgradedUseCase
import com.brarilia.brarilia.domain.platform.usecase.SaveSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.ShouldResetEnvironmentUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerRewardsUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.referral.usecase.SyncReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.referral.usecase.UpdateReferralTrackerVisibilityUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CancelReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CreateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.DeleteReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetStartedBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromTransactionUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetBonusDiscountsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetDollarPointRewardsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralsAvailabilityUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardsProgramUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.FetchAndCacheAppVersionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBackgroundLocationPermissionAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.session.usecase.GetClickedMapModeUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCostSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowBrariliaWorksUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowFuelCodesWorkUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOptimizeMyRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTimeSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.IsFirstPaymentMethodAddedUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveLastSeenDateForNotificationsUpsellUseCase
import com.brarilia.brarilia.domain.session.usecase.SetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.session.usecase.SetClickedMapModeUseCase
import com.brarilia.brarilia.domain.session.usecase.SetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.SetFirstPaymentAddedUseCase
import com.brarilia.brarilia.domain.session.usecase.SetVerifiedCarrierInfoUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateBackgroundLocationPermissionLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateCostSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowBrariliaWorksLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowFuelCodesWorkLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnboardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOptimizeMyRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTimeSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopListDrawerSeenUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentPurchasesTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentSearchedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentlyViewedTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByIdsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByLocationUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.HasSeenTruckStopListDrawerUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveRecentVisitedTruckStopUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveTruckStopSearchUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchOptimizedRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByTextUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.SearchWeighStationInBoundsUseCase
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionReceiptViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionsViewModel
import com.brarilia.brarilia.fuelsearch.mapper.ApplicationContextHolder
import com.brarilia.brarilia.fuelsearch.mapper.RouteDescriptionMapper
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.TruckStopsViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.dependencies.FuelSearchViewModelDependencies
import com.brarilia.brarilia.loadboard.mapper.LoadSearchMapper
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardViewModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadDetailViewModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadSearchViewModel
import com.brarilia.brarilia.loadboard.viewmodel.QuoteViewModel
import com.brarilia.brarilia.loadboard.viewmodel.TruckParamsViewModel
import com.brarilia.brarilia.location.viewmodel.LocationSearchViewModel
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.login.viewmodel.MagicLinkLoginViewModel
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetViewModel
import com.brarilia.brarilia.login.viewmodel.UserExperienceViewModel
import com.brarilia.brarilia.navigation.viewmodel.NavigationViewModel
import com.brarilia.brarilia.navigation.viewmodel.dependencies.NavigationDependencies
import com.brarilia.brarilia.notificationsettings.viewmodel.NotificationSettingsViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModelC
import com.brarilia.brarilia.platform.DefaultAppInformationManager
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import com.brarilia.brarilia.pushnotification.PushNotificationSubscriberObserver
import com.brarilia.brarilia.radar.RadarClientA
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel2
import com.brarilia.brarilia.route.mapper.LocationToMyLocationMapper
import com.brarilia.brarilia.route.mapper.RouteStopMapper
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.settings.viewmodel.dependencies.MoreViewModelDependencies
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel
import com.brarilia.brarilia.splash.viewmodel.dependencies.SplashViewModelDependencies
import com.brarilia.brarilia.truckstop.viewmodel.dependencies.FavoriteFleetDependencies
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationUpdatesViewModel
import com.stripe.android.core.networking.n
import com.stripe.android.core.networking.p0
import com.stripe.android.core.networking.r0
import com.stripe.android.link.ui.wallet.y
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.forms.FormViewModel
import com.stripe.android.paymentsheet.forms.PlaceholderHelper
import com.stripe.android.paymentsheet.state.CustomerState
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.elements.FormItemSpec
import com.stripe.android.uicore.elements.q2
import com.stripe.android.uicore.elements.r3
import com.stripe.android.uicore.elements.w2
import com.stripe.android.uicore.elements.z2
import java.net.HttpURLConnection
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.new
import org.koin.dsl.module

val pendingModule = module {
    factory(definition = KoinDefinitions2.compatibilityBridge)
    viewModel(definition = KoinDefinitions2.truckStopsViewModel)
}

/**
 * Koin definition body; [kind] selects which dependency this instance creates.
 */
class KoinDefinition(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The ParametersHolder is never read, so parameters supplied at injection time have no effect
     * on anything built here; every dependency comes from the scope. Any kind outside 0 to 28,
     * such as 29 or -1, falls through to the final branch and builds an
     * InvitationAcceptedViewModel instead of failing, so a wrong kind quietly yields the wrong
     * object. A lookup made with named<T>() only matches a definition registered under that same
     * qualifier, and a plain get<T>() only matches an unqualified one. Each use case here is
     * looked up in one form across all branches, and switching a single call's form needs a
     * matching registration. A get() with no type argument takes its type from the receiving
     * parameter, so changing a constructor parameter's type changes what is resolved. Argument
     * expressions run top to bottom, and the first failed lookup throws out of invoke with nothing
     * returned.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
    }
}

/**
 * Koin definition lambdas for view models and singles; [id] selects which definition this instance builds.
 */
class KoinViewModelFactory(@JvmField val id: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Every p.get(SomeClass::class, ...) call infers its return type from the constructor slot it
     * fills, not from the class passed in. A class placed in the wrong slot therefore compiles,
     * and fails with a ClassCastException only when this definition is resolved. If no definition
     * matches the requested class and qualifier, Koin throws when this runs, not when the app
     * starts. Each call builds a new object, and whether Koin caches it depends on how the
     * definition was registered.
     */
    override operator fun invoke(p: Scope, params: ParametersHolder): Any = when (id) {
    }
}

/**
 * Shared implementation of many two-argument lambdas; [selector] picks which one runs.
 */
class KoinDefinitionDispatcher(
    val selector: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : (Any?, Any?) -> Any? {

    // The single-argument form always selects the wallet restart lambda.
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this(15, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts p1 and p2 to the types it expects, so a wrong argument type throws
        // ClassCastException. Scope branches ignore p2. Any selector not listed falls to the else
        // branch.
        return when (selector) {
            15  -> { p1 as Composer
                p2 as Int
                y.c(p1, D(1))
                Unit
            }
            13  -> { p1 as HttpURLConnection
                p2 as r0
                p1.connectTimeout = n.a
                p1.readTimeout = n.b
                p1.useCaches = p2.e()
                // The method and all request properties must be set before the connection opens.
                // The output stream opens it, and later changes then throw.
                p1.requestMethod = p2.b().a
                // setRequestProperty replaces an existing value for the same key, so headers from
                // c() override those from a() when keys repeat.
                p2.a().forEach { p1.setRequestProperty(it.key, it.value) }
                // Only POST sends a body. doOutput must be true before outputStream is requested,
                // or HttpURLConnection refuses to give a stream.
                if (p0.POST == p2.b()) {
                    p1.doOutput = true
                    val headers = p2.c()
                    headers?.forEach { p1.setRequestProperty(it.key, it.value) }
                    // use closes the stream even when g throws.
                    p1.outputStream.use { p2.g(it) }
                }
                Unit
            }
            14  -> {
                // Log messages are ignored.
                Unit
            }
            16  -> {
                // A fixed 300 ms tween. Every call returns a new spec.
                tween(durationMillis = 300, easing = d0.a)
            }
            17  -> { p1 as CustomerState
                p2 as CustomerMetadata.Permissions
                CustomerStateHolder.a(p1, p2)
            }
            18  -> { p1 as List<*>
                p2 as CustomerMetadata.Permissions
                CustomerStateHolder.d(p1, p2)
            }
            19  -> { p1 as CustomerState
                p2 as PaymentMethodMetadata
                SavedPaymentMethodMutator.h(p1, p2)
            }
            20  -> { p1 as Set<*>
                p2 as Set<*>
                FormViewModel.b(p1, p2)
            }
            21  -> { p1 as Set<*>
                p2 as List<*>
                // The callee takes the list first, so the arguments are passed in the reverse of
                // invoke's order.
                FormViewModel.a(p2, p1)
            }
            22 -> { p1 as FormItemSpec
                p2 as FormItemSpec
                PlaceholderHelper.a(p1, p2)
            }
            23  -> { p1 as String
                p2 as String
                a(p1, p2)
            }
            24  -> { p1 as Boolean
                p2 as Boolean
                BaseSheetViewModel.e(p1, p2)
            }
            // A q2 element is replaced by its entries in b, minus any whose identifier is hidden.
            // Other elements are kept or dropped whole. The q2 element's own identifier is never
            // checked. Example: [A, q2(B, C)] with hidden {C} gives [A, B].
            25  -> { val fields = p1 as List<w2>
                val hiddenIdentifiers = p2 as Set<*>
                fields
                    .flatMap { formElement ->
                        if (formElement is q2) {
                            formElement.b
                                .filterNot { hiddenIdentifiers.contains((it as z2).d()) }
                        } else {
                            if (hiddenIdentifiers.contains(formElement.d())) {
                                emptyList()
                            } else {
                                listOf(formElement)
                            }
                        }
                    }
            }
            26 -> { p1 as Boolean
                p2 as r3
                // Null when p1 is false. Otherwise the result of g(), which may itself be null.
                p2.g()?.takeIf { p1 }
            }
            27 -> { p1 as Boolean
                p2 as String
                // The string goes first and the flag second, the reverse of invoke's order.
                com.stripe.android.uicore.forms.a(p2, p1)
            }
            28 -> { p1 as Boolean
                p2 as r3
                p2.g()?.takeIf { p1 }
            }
            else -> { p1 as Boolean
                p2 as String
                com.stripe.android.uicore.forms.a(p2, p1)
            }
        }
    }
}

object KoinDefinitions2 {
    /**
     * The view model takes no dependencies, and scope is unused.
     */
    val truckStopsViewModel = { scope: Scope, _: ParametersHolder -> TruckStopsViewModel() }


    /**
     * The value of androidContext() is discarded. The call stays only to throw when no context is
     * set, so removing it would let CompatibilityBridge be created in a container without one.
     */
    val compatibilityBridge = { scope: Scope, _: ParametersHolder ->
        // Fails early when Koin was started without an Android context
        scope.androidContext()
        CompatibilityBridge()
    }


}
