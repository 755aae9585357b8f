/*
 * Supplies Koin factory lambdas that each build one view model, mapper, monitor, logger or
 * dependency bundle by resolving its collaborators from the Scope they receive. Every lambda
 * ignores its ParametersHolder, so what it builds depends only on what the scope can provide. A
 * bare scope.get() infers the wanted type from the constructor parameter it fills. A lookup with a
 * TypeQualifier built from a class also needs a binding registered under that qualifier. Some
 * helpers are constructed inline instead of resolved, so each call gets a fresh one. Nothing
 * resolves until a lambda is invoked, so a missing binding fails at that call, not when this
 * object loads.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.account.viewmodel.ChangePasswordViewModel
import com.brarilia.brarilia.account.viewmodel.ResetPasswordErrorMapper
import com.brarilia.brarilia.account.viewmodel.ResetPasswordViewModel
import com.brarilia.brarilia.account.viewmodel.ReferralViewModel
import com.brarilia.brarilia.account.viewmodel.dependencies.ReferralCodeDependencies
import com.brarilia.brarilia.analytics.firebase.FirebasePerformanceTracker
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.domain.account.usecase.ChangePasswordUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCredentialsUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutUserUseCase
import com.brarilia.brarilia.domain.account.usecase.RequestNewPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.ResetUserPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetAllRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetCentsPerGallonsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.zendesk.usecase.GetUserAuthenticationForZendeskUseCase
import com.brarilia.brarilia.fuelsearch.mapper.RouteDescriptionMapper
import com.brarilia.brarilia.loadboard.viewmodel.LoadDetailViewModel
import com.brarilia.brarilia.loadboard.viewmodel.QuoteViewModel
import com.brarilia.brarilia.loadboard.viewmodel.TruckParamsViewModel
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.logger.dependencies.LoggerDependencies
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetViewModel
import com.brarilia.brarilia.login.viewmodel.UserExperienceViewModel
import com.brarilia.brarilia.login.viewmodel.dependencies.MagicLinkLoginDependencies
import com.brarilia.brarilia.login.viewmodel.dependencies.SignInDependencies
import com.brarilia.brarilia.login.viewmodel.MagicLinkLoginViewModel
import com.brarilia.brarilia.platform.DefaultAppInformationManager
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import com.brarilia.brarilia.pushnotification.PushNotificationSubscriberObserver
import com.brarilia.brarilia.radar.RadarClientA
import com.brarilia.brarilia.rewards.viewmodel.RewardsUseCaseStore
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel2
import com.brarilia.brarilia.route.mapper.LocationToMyLocationMapper
import com.brarilia.brarilia.route.mapper.RouteStopMapper
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationUpdatesViewModel
import com.brarilia.brarilia.weighstations.viewmodel.dependencies.WeighStationUpdatesHistoryDependencies
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.adjust.AdjustAnalyticsTracker
import com.brarilia.brarilia.analytics.amplitude.AmplitudeTracker
import com.brarilia.brarilia.analytics.braze.BrazeTracker
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.analytics.facebook.FacebookTracker
import com.brarilia.brarilia.analytics.intercom.IntercomAnalytics
import com.brarilia.brarilia.analytics.onesignal.OneSignalAnalytics
import com.brarilia.brarilia.analytics.radar.RadarAnalytics
import com.brarilia.brarilia.analytics.rollbar.RollbarAnalytics
import com.brarilia.brarilia.analytics.zendesk.ZendeskIdentityTracker
import com.brarilia.brarilia.checkout.mapper.AuthenticationSectionMapper
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModel
import com.brarilia.brarilia.checkout.viewmodel.dependencies.CheckoutViewModelDependencies
import com.brarilia.brarilia.domain.checkout.usecase.RegisterManualBrariliaChargeUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CancelReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CreateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.DeleteReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromTransactionUseCase
import com.brarilia.brarilia.domain.session.usecase.IsFirstPaymentMethodAddedUseCase
import com.brarilia.brarilia.domain.session.usecase.SetFirstPaymentAddedUseCase
import com.brarilia.brarilia.fuelsearch.mapper.ApplicationContextHolder
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.loadboard.viewmodel.LoadSearchViewModel

/**
 * Holds the lambdas as vals of an object, so each is created once, on first access to the object,
 * and can be handed to a Koin definition as is. applicationContextHolder is the only one with a
 * nullable result: the safe cast followed by let yields null instead of throwing, so whatever
 * consumes it must accept an absent holder.
 */
object KoinDefinitions2 {
    // Only available when the running application is the Brarilia application
    val applicationContextHolder = { scope: Scope, _: ParametersHolder -> (scope.get<FrameworkDependencies>()
        .application as? BrariliaApplication)?.let { ApplicationContextHolder(it) }
    }


    /**
     * Takes nothing from the scope; each call returns a new LoadSearchViewModel with no injected
     * collaborators.
     */
    val routeSearchViewModel = { scope: Scope, _: ParametersHolder -> LoadSearchViewModel() }


    /**
     * Wraps the three referral use cases in a ReferralCodeDependencies bundle and resolves them by
     * parameter type alone. The error manager needs the ErrorMessageMapper-qualified binding, so
     * an unqualified ErrorMessageMapper binding would not satisfy it.
     */
    val referralViewModel = { scope: Scope, _: ParametersHolder ->
        ReferralViewModel(
            dependencies = ReferralCodeDependencies(
                saveReferralCodeUseCase = scope.get(),
                getReferralCodeUseCase = scope.get(),
                deleteReferralCodeUseCase = scope.get(),
                errorManager = scope.get(qualifier = TypeQualifier(ErrorMessageMapper::class))
            )
        )
    }

    /**
     * The use case comes from the ResetUserPasswordUseCase-qualified binding.
     * ResetPasswordErrorMapper is not shared through the scope: it is constructed here on every
     * call from the Android context and a type-inferred lookup. androidContext() only works when
     * the Koin application was started with an Android context.
     */
    val resetPasswordViewModel = { scope: Scope, _: ParametersHolder -> ResetPasswordViewModel(scope.get(TypeQualifier(ResetUserPasswordUseCase::class)), ResetPasswordErrorMapper(scope.androidContext(), scope.get())) }

    /**
     * Both arguments are qualified lookups, so the RequestNewPasswordUseCase and
     * ErrorMessageMapper bindings must be registered with matching TypeQualifiers, not just by
     * type.
     */
    val requestPasswordResetViewModel = { scope: Scope, _: ParametersHolder ->
        RequestPasswordResetViewModel(
            requestNewPasswordUseCase = scope.get(qualifier = TypeQualifier(RequestNewPasswordUseCase::class)),
            errorManager = scope.get(qualifier = TypeQualifier(ErrorMessageMapper::class))
        )
    }

    /**
     * Resolves the logout use case alongside the change-password one, each under its own class
     * qualifier, plus the shared ErrorMessageMapper-qualified error manager.
     */
    val changeUserPasswordViewModel = { scope: Scope, _: ParametersHolder ->
        ChangePasswordViewModel(
            changePasswordUserUseCase = scope.get(TypeQualifier(ChangePasswordUserUseCase::class)),
            logOutUserUseCase = scope.get(TypeQualifier(LogoutUserUseCase::class)),
            errorManager = scope.get(qualifier = TypeQualifier(ErrorMessageMapper::class))
        )
    }

    /**
     * All five arguments are resolved purely by their parameter types, so each needs an
     * unqualified binding of that type visible from this scope.
     */
    val routePreferencesViewModel = { scope: Scope, _: ParametersHolder ->
        RoutePreferencesViewModel(
            getAmenitiesFilterUseCase = scope.get(),
            getTruckStopChainsUseCase = scope.get(),
            getTruckFuelParamsUseCase = scope.get(),
            saveTruckFuelParamsUseCase = scope.get(),
            analyticsTracker = scope.get(),
        )
    }

    /**
     * Builds SignInDependencies from a mix of lookups. The save-user, fleet, auth requirements and
     * fraud analytics collaborators come by type. Login, notification setting, Zendesk
     * authentication and the error delegate need class-named qualifiers. The bundle is built anew
     * on each call, so every view model gets its own.
     */
    val userExperienceViewModel = { scope: Scope, _: ParametersHolder ->
        UserExperienceViewModel(
            dependencies = SignInDependencies(
                saveUserUseCase = scope.get(),
                logInUserUseCase = scope.get(TypeQualifier(LogInUserUseCase::class)),
                saveNotificationSettingUseCase = scope.get(TypeQualifier(SaveNotificationSettingUseCase::class)),
                getFuelCardFleetUseCase = scope.get(),
                authRequirementsUseCase = scope.get(),
                getUserAuthenticationForZendeskUseCase = scope.get(TypeQualifier(GetUserAuthenticationForZendeskUseCase::class)),
                errorManagerDelegate = scope.get(TypeQualifier(ErrorMessageMapper::class)),
                fraudAnalytics = scope.get(),
            )
        )
    }

    /**
     * The qualifier, not the parameter name, picks each binding. getCurrentUserSessionUseCase
     * receives the GetUserUseCase binding, updateUserSessionUseCase the SyncUserUseCase one and
     * loadGlobalParamsUseCase the SynchronizeGlobalParametersUseCase one. Only
     * getInvitationCopyUseCase is resolved by type.
     */
    val rewardsViewModel = { scope: Scope, _: ParametersHolder ->
        RewardsViewModel2(
            useCaseStore = RewardsUseCaseStore(
                getCurrentUserSessionUseCase = scope.get(TypeQualifier(GetUserUseCase::class)),
                getAllRewardsUseCase = scope.get(TypeQualifier(GetAllRewardsUseCase::class)),
                updateUserSessionUseCase = scope.get(TypeQualifier(SyncUserUseCase::class)),
                loadGlobalParamsUseCase = scope.get(TypeQualifier(SynchronizeGlobalParametersUseCase::class)),
                getEarnsAmountUseCase = scope.get(TypeQualifier(GetEarnsAmountUseCase::class)),
                getCentsPerGallonUseCase = scope.get(TypeQualifier(GetCentsPerGallonsUseCase::class)),
                getInvitationCopyUseCase = scope.get(),
            ),
            errorManager = scope.get(qualifier = TypeQualifier(ErrorMessageMapper::class)),
        )
    }

    /**
     * Builds AppLoggerImpl from a LoggerDependencies bundle that pulls in app information, the
     * current user, session credentials, payment method use cases, connectivity and environment
     * state, plus the Android context. errorMessageMapper below asks the scope for this concrete
     * AppLoggerImpl type, so the logger must be resolvable as AppLoggerImpl itself and not only
     * through an interface.
     */
    val appLogger = { scope: Scope, _: ParametersHolder -> AppLoggerImpl(LoggerDependencies(
        appInformationManager = scope.get(TypeQualifier(DefaultAppInformationManager::class)),
        getCurrentUserSessionUseCase = scope.get(TypeQualifier(GetUserUseCase::class)),
        networkConnectivityChecker = scope.get(),
        getDefaultPaymentMethodUseCase = scope.get(),
        getAllPaymentMethodsUseCase = scope.get(),
        getSessionCredentialsUseCase = scope.get(TypeQualifier(GetUserCredentialsUseCase::class)),
        systemDefaultEnvironmentManager = scope.get(),
        context = scope.androidContext(),
        )) }

    /**
     * Depends on a LocationToMyLocationMapper from the scope, which locationToMyLocationMapper
     * below can build from the Android context.
     */
    val routeStopMapper = { scope: Scope, _: ParametersHolder ->
        RouteStopMapper(
            locationToMyLocationMapper = scope.get()
        )
    }

    /**
     * Needs only the Android context, passed as applicationContext; nothing else is resolved.
     */
    val routeDescriptionMapper = { scope: Scope, _: ParametersHolder -> RouteDescriptionMapper(applicationContext = scope.androidContext()) }

    /**
     * updateUserSessionUseCase is filled from the SyncUserUseCase-qualified binding, and
     * syncGlobalParametersUseCase from the SynchronizeGlobalParametersUseCase one. The token use
     * cases come by type. checkoutViewModel resolves a LinkBankAccountDependencies by type, which
     * this lambda can supply.
     */
    val linkBankAccountDependencies = { scope: Scope, _: ParametersHolder ->
        LinkBankAccountDependencies(
            getLinkBankAccountTokenUseCase = scope.get(),
            saveBankAccountTokenUseCase = scope.get(),
            updateUserSessionUseCase = scope.get(TypeQualifier(SyncUserUseCase::class)),
            syncGlobalParametersUseCase = scope.get(TypeQualifier(SynchronizeGlobalParametersUseCase::class)),
            updateLinkBankAccountTokenUseCase = scope.get(),
        )
    }

    /**
     * Uses the Koin Android context rather than FrameworkDependencies, so it needs Koin started
     * with androidContext.
     */
    val locationToMyLocationMapper = { scope: Scope, _: ParametersHolder -> LocationToMyLocationMapper(context = scope.androidContext()) }

    /**
     * Creates a new FirebasePerformanceTracker per call with no scope lookups.
     */
    val firebasePerformanceTracker = { scope: Scope, _: ParametersHolder -> FirebasePerformanceTracker() }

    /**
     * Wraps the magic link request use case and the ErrorMessageMapper-qualified error manager in
     * MagicLinkLoginDependencies.
     */
    val magicLinkLoginViewModel = { scope: Scope, _: ParametersHolder -> MagicLinkLoginViewModel(
            dependencies = MagicLinkLoginDependencies(
                requestMagicLinkLoginUseCase = scope.get(),
                errorManager = scope.get(qualifier = TypeQualifier(ErrorMessageMapper::class)),
            ),
        ) }

    /**
     * Takes its context from the FrameworkDependencies binding instead of androidContext(), so it
     * does not depend on a Koin Android context being set, only on FrameworkDependencies being
     * bound. The session repository must be registered under the DefaultSessionRepository
     * qualifier.
     */
    val environmentManager = { scope: Scope, _: ParametersHolder -> EnvironmentManagerImpl(
        context = scope.get<FrameworkDependencies>().context,
        sessionRepository = scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        ) }

    /**
     * Pairs getters and savers for truck fuel and equipment parameters, all resolved by type.
     */
    val truckParamsViewModel = { scope: Scope, _: ParametersHolder -> TruckParamsViewModel(
        getTruckFuelParamsUseCase = scope.get(),
        getTruckEquipmentParamsUseCase = scope.get(),
        saveTruckFuelParamsUseCase = scope.get(),
        saveTruckEquipmentParamsUseCase = scope.get(),
        ) }

    /**
     * Gives NetworkMonitor2 the Koin Android context; a fresh monitor is made on each call.
     */
    val networkMonitor = { scope: Scope, _: ParametersHolder -> NetworkMonitor2(scope.androidContext()) }

    /**
     * Only the push token update use case is resolved, by its parameter type.
     */
    val pushNotificationSubscriberObserver = { scope: Scope, _: ParametersHolder -> PushNotificationSubscriberObserver(
        updatePushNotificationTokenUseCase = scope.get(),
        ) }

    /**
     * Resolves the booking intent use case by type and the error manager by the ErrorMessageMapper
     * qualifier.
     */
    val quoteViewModel = { scope: Scope, _: ParametersHolder ->
        QuoteViewModel(
            createBookingIntentUseCase = scope.get(),
            errorManager = scope.get(qualifier = TypeQualifier(ErrorMessageMapper::class)),
            )
        }

    /**
     * Shares the createBookingIntentUseCase parameter type with QuoteViewModel, so both view
     * models receive whatever binding the scope holds for that type.
     */
    val loadDetailViewModel = { scope: Scope, _: ParametersHolder ->
        LoadDetailViewModel(
            getDetailsUseCase = scope.get(),
            createBookingIntentUseCase = scope.get(),
            getVerifiedCarrierInfoUseCase = scope.get(),
            getLoadBoardAiAvailabilityUseCase = scope.get(),
            errorManager = scope.get(qualifier = TypeQualifier(ErrorMessageMapper::class)),
        )
    }

    /**
     * Builds the type that other lambdas here request under
     * TypeQualifier(ErrorMessageMapper::class). A qualifier names a binding, so this lambda serves
     * them only if it is registered with that qualifier. Each call also resolves an AppLoggerImpl,
     * so that binding must resolve without itself needing an ErrorMessageMapper, or the two
     * lookups would recurse.
     */
    val errorMessageMapper = { scope: Scope, _: ParametersHolder ->
        ErrorMessageMapper(
            context = scope.androidContext(),
            appLogger = scope.get<AppLoggerImpl>(),
        )
    }

    /**
     * Passes the Application object from FrameworkDependencies to RadarClientA, not just a
     * Context.
     */
    val radarClient = { scope: Scope, _: ParametersHolder -> RadarClientA(scope.get<FrameworkDependencies>().application)
    }

    /**
     * Only the Android context is needed to build NotificationDependencies.
     */
    val notificationDependencies = { scope: Scope, _: ParametersHolder -> NotificationDependencies(
        context = scope.androidContext(),
        ) }

    /**
     * Wraps the weigh station history use case in its dependency bundle before handing it to the
     * view model.
     */
    val weighStationUpdatesViewModel = { scope: Scope, _: ParametersHolder -> WeighStationUpdatesViewModel(
        dependencies = WeighStationUpdatesHistoryDependencies(
            getWeighStationUpdatesHistoryUseCase = scope.get(),
            ),
        ) }

    /**
     * Trackers reach AnalyticsManager in listOf order. Names used without a call, such as
     * AdjustAnalyticsTracker and RollbarAnalytics, are object instances shared across calls.
     * FacebookTracker and BrazeTracker are built anew with the Android context on each call. The
     * Embrace tracker is fetched from the scope under its class qualifier and typed as
     * AnalyticsListener, so its binding must be resolvable as that interface.
     */
    val analyticsManager = { scope: Scope, _: ParametersHolder -> AnalyticsManager(
            trackersList = listOf<AnalyticsListener>(
                // (CoroutineAnalytics, a Firebase layer of another version that exists nowhere, is left out)
                AdjustAnalyticsTracker,
                FacebookTracker(scope.androidContext()),
                AmplitudeTracker,
                IntercomAnalytics,
                RadarAnalytics,
                RollbarAnalytics,
                scope.get<AnalyticsListener>(qualifier = TypeQualifier(EmbraceTracker::class)),
                OneSignalAnalytics,
                BrazeTracker(scope.androidContext()),
                ZendeskIdentityTracker,
            )
        ) }
    /**
     * Builds the largest graph here: over thirty collaborators go into
     * CheckoutViewModelDependencies. Those with a TypeQualifier need their class-named binding,
     * and the rest are resolved by type. AuthenticationSectionMapper is constructed inline with
     * the Android context, so each view model gets its own. networkMonitor, environmentManager and
     * linkBankAccountDependencies are looked up by type. The error reporter is the
     * ErrorMessageMapper-qualified binding, the same one the other view models here use as their
     * error manager.
     */
    val checkoutViewModel = { scope: Scope, _: ParametersHolder -> CheckoutViewModel(
            dependencies = CheckoutViewModelDependencies(
                getStripePaymentCredentialsUseCase = scope.get(TypeQualifier(GetStripePaymentCredentialsUseCase::class)),
                getDefaultPaymentMethodUseCase = scope.get(),
                savePrimaryPaymentMethodUseCase = scope.get(),
                createReservationUseCase = scope.get(TypeQualifier(CreateReservationUseCase::class)),
                cancelReservationUseCase = scope.get(TypeQualifier(CancelReservationUseCase::class)),
                syncUserUseCase = scope.get(TypeQualifier(SyncUserUseCase::class)),
                getUserUseCase = scope.get(TypeQualifier(GetUserUseCase::class)),
                getReservationByIdUseCase = scope.get(TypeQualifier(GetReservationByIdUseCase::class)),
                getTruckStopMinimalByIdUseCase = scope.get(),
                deleteReservationUseCase = scope.get(TypeQualifier(DeleteReservationUseCase::class)),
                updateReservationFromTransactionUseCase = scope.get(TypeQualifier(UpdateReservationFromTransactionUseCase::class)),
                registerManualBrariliaChargeUseCase = scope.get(TypeQualifier(RegisterManualBrariliaChargeUseCase::class)),
                isFirstPaymentMethodAddedUseCase = scope.get(TypeQualifier(IsFirstPaymentMethodAddedUseCase::class)),
                setFirstPaymentAddedUseCase = scope.get(TypeQualifier(SetFirstPaymentAddedUseCase::class)),
                synchronizeGlobalParametersUseCase = scope.get(TypeQualifier(SynchronizeGlobalParametersUseCase::class)),
                updateBankAccountItemUseCase = scope.get(),
                getAllPaymentMethodsUseCase = scope.get(),
                syncCheckoutPaymentMethods = scope.get(),
                getPhoneVerificationState = scope.get(),
                getTruckStopDynamicData = scope.get(),
                getFuelCardFleet = scope.get(),
                updateReservationUseCase = scope.get(),
                getAuthenticationContentVariantUseCase = scope.get(),
                authenticationSectionMapper = AuthenticationSectionMapper(scope.androidContext()),
                getSurchargeEnabledUseCase = scope.get(),
                authRequirementsUseCase = scope.get(),
                getFuelCodeButtonVariantUseCase = scope.get(),
                getCheckoutForceLocationUseCase = scope.get(),
                getPostMatchNavIntegrationUseCase = scope.get(),
                attachStripePaymentMethodUseCase = scope.get(),
                verifyPaymentMethodCompatibilityForReservationUseCase = scope.get(),
                getGooglePayAvailabilityUseCase = scope.get(),
                logger = scope.get(),
                analytics = scope.get(),
            ),
            networkMonitor = scope.get(),
            environmentManager = scope.get(),
            errorReporter = scope.get(qualifier = TypeQualifier(ErrorMessageMapper::class)),
            linkBankAccountDependencies = scope.get(),
        ) }
}
