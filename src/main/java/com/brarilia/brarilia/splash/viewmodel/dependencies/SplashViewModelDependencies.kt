/*
 * Bundles the use cases, analytics and performance trackers, event managers, experiment manager
 * and coroutine scope that splash-screen startup logic consumes, so they travel as one constructor
 * argument. The class holds no behavior of its own: callers read the properties and invoke them,
 * and the consumer decides any call order. Because it is a data class, copy can swap one
 * collaborator while keeping the rest, and equality compares every property.
 */
package com.brarilia.brarilia.splash.viewmodel.dependencies

import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.analytics.firebase.FirebasePerformanceTracker
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.favorites.usecase.FetchFavoritesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.DeleteLegacyRecentPlacesUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.platform.usecase.DeleteSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.HasAppVersionUpgradedUseCase
import com.brarilia.brarilia.domain.platform.usecase.ShouldResetEnvironmentUseCase
import com.brarilia.brarilia.domain.referral.usecase.SyncReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.session.usecase.FetchAndCacheAppVersionUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * Several collaborators are typed only by the generic SimpleUseCase or ComplexUseCase contracts.
 * The star-projected ones (SimpleUseCase<*>) can be run, but their output reads only as Any?. By
 * contrast, getCurrentAccountUseCase yields a UserEntity, and updateUserUseCase maps
 * UserDataParams to a UserEntity. globalApplicationScope is the only property with a default. When
 * omitted it is GlobalScope, which has no parent Job, so coroutines launched there outlive any
 * view model that holds this object; passing another CoroutineScope changes that lifetime.
 */
data class SplashViewModelDependencies(
    val getCurrentAccountUseCase: SimpleUseCase<UserEntity>,
    val syncGlobalParameters: SimpleUseCase<*>,
    val updateUserSessionUseCase: SimpleUseCase<*>,
    val getPaymentCredentialsUseCase: SimpleUseCase<*>,
    val syncDriverInvitations: GetDriverInvitationsUseCase,
    val syncAllPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val syncReferralTrackerStatusUseCase: SyncReferralTrackerStatusUseCase,
    val updateUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
    val performanceTrackerManager: FirebasePerformanceTracker,
    val hasAppVersionUpgradedUseCase: HasAppVersionUpgradedUseCase,
    val shouldResetEnvironmentUseCase: ShouldResetEnvironmentUseCase,
    val fetchAndCacheAppVersionUseCase: FetchAndCacheAppVersionUseCase,
    val deleteSelectedEnvironmentUseCase: DeleteSelectedEnvironmentUseCase,
    val fetchFavoritesUseCase: FetchFavoritesUseCase,
    val amplitudeAnalyticsManager: AmplitudeAnalyticsManager,
    val paymentMethodsEventManager: PaymentMethodsPusherViewModel,
    val reservationEventsManager: DriverReservationViewModel,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getWeighStationByIdUseCase: GetWeighStationByIdUseCase,
    val deleteLegacyRecentPlacesUseCase: DeleteLegacyRecentPlacesUseCase,
    val fraudAnalytics: CompositeFraudTracker,
    val experimentsManager: ExperimentsManager,
    val syncLanguagesUseCase: SimpleUseCase<*>,
    val syncAllVideosUseCase: SimpleUseCase<*>,
    val globalApplicationScope: CoroutineScope = GlobalScope
)
