/*
 * Holds, as one immutable value, the use cases, analytics and performance trackers, logger, error
 * mapper, context holder and route mapper that are handed together to the fuel search screen's
 * view model. It has no behavior of its own beyond what a Kotlin data class generates. It needs no
 * call order, and it shares no state beyond the references it stores. The coroutine scope is the
 * only parameter with a default, so every other collaborator must be supplied when an instance is
 * built.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.dependencies

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.firebase.FirebasePerformanceTracker
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceSearchesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralsAvailabilityUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentSearchedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveTruckStopSearchUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetCheapestStopOnTopUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapCircleRadiusVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapZoomLevelUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralUxVariantUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetClusteringEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetMapForceLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOptimizedRouteAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetTruckStopSeenTrackingEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetWeighStationsLocationRequiredUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetNotificationsUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBackgroundLocationPermissionAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetClickedMapModeUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCostSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowBrariliaWorksUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOptimizeMyRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTimeSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveLastSeenDateForNotificationsUpsellUseCase
import com.brarilia.brarilia.domain.session.usecase.SetClickedMapModeUseCase
import com.brarilia.brarilia.domain.session.usecase.SetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.SetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateBackgroundLocationPermissionLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateCostSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowBrariliaWorksLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnboardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOptimizeMyRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTimeSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopListDrawerSeenUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentPurchasesTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentlyViewedTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByIdsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByLocationUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.HasSeenTruckStopListDrawerUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchOptimizedRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByTextUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.SearchWeighStationInBoundsUseCase
import com.brarilia.brarilia.fuelsearch.mapper.ApplicationContextHolder
import com.brarilia.brarilia.fuelsearch.mapper.RouteDescriptionMapper
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * Every property is a val, so each reference is fixed once the object is built. The generated
 * copy() is shallow: it makes a new bundle with only the named fields swapped, such as a different
 * search use case, and shares all the other references. The generated equals, hashCode and
 * toString cover every property listed here. Being internal, the class can be used only inside its
 * own module. globalApplicationScope falls back to GlobalScope, which no lifecycle ever cancels,
 * so coroutines launched in it keep running after their owner is gone. That default sits mid-list,
 * so a positional call must still pass a scope to reach the later parameters. Only named arguments
 * let it be omitted; with named arguments and the scope left out, globalApplicationScope ends up
 * as GlobalScope.
 */
internal data class FuelSearchViewModelDependencies(
    val getTruckStopsByLocationUseCase: GetTruckStopsByLocationUseCase,
    val getLatestTransactionDateUseCase: GetLatestTransactionDateUseCase,
    val searchTruckStopsByTextUseCase: SearchTruckStopsByTextUseCase,
    val searchPlacesByNameUseCase: SearchPlacesByNameUseCase,
    val getRecentSearchedStopsUseCase: GetRecentSearchedStopsUseCase,
    val getCurrentLocationCoordinatesUseCase: GetCurrentLocationCoordinatesUseCase,
    val getPlaceSearchesUseCase: GetPlaceSearchesUseCase,
    val getPlaceDetailsByIdUseCase: GetPlaceDetailsByIdUseCase,
    val savePlaceSearchUseCase: SavePlaceSearchUseCase,
    val saveTruckStopSearchUseCase: SaveTruckStopSearchUseCase,
    val searchTruckStopsByRouteUseCase: SearchTruckStopsByRouteUseCase,
    val getActiveAnnouncementUseCase: GetActiveAnnouncementUseCase,
    val getReferralsAvailabilityUseCase: GetReferralsAvailabilityUseCase,
    val getInvitationOptionAvailabilityUseCase: GetInvitationOptionAvailabilityUseCase,
    val synchronizeGlobalParametersUseCase: SynchronizeGlobalParametersUseCase,
    val getAcceptedInvitationsNotificationUseCase: GetAcceptedInvitationsNotificationUseCase,
    val getDefaultMapStyleUseCase: GetDefaultMapStyleUseCase,
    val saveDefaultMapStyleUseCase: SaveDefaultMapStyleUseCase,
    val getRecommendationsAvailabilityUseCase: GetRecommendationsAvailabilityUseCase,
    val getCompleteProfileUpsellAvailabilityUseCase: GetCompleteProfileUpsellAvailabilityUseCase,
    val updateOnboardingStateUseCase: UpdateOnboardingStateUseCase,
    val getDeniedBackgroundLocationUseCase: GetDeniedBackgroundLocationUseCase,
    val setDeniedBackgroundLocationUseCase: SetDeniedBackgroundLocationUseCase,
    val getBackgroundLocationPermissionAvailabilityUseCase: GetBackgroundLocationPermissionAvailabilityUseCase,
    val updateBackgroundLocationPermissionLastSeenUseCase: UpdateBackgroundLocationPermissionLastSeenUseCase,
    val getAmenitiesFilterUseCase: GetAmenitiesFilterUseCase,
    val updateUserUseCase: UpdateUserUseCase,
    val firebasePerformanceTracker: FirebasePerformanceTracker,
    val analyticsManager: AnalyticsManager,
    val appInformationManager: AppInformationManager,
    val errorMessageMapper: ErrorMessageMapper,
    val appLoggerImpl: AppLoggerImpl,
    val globalApplicationScope: CoroutineScope = GlobalScope,
    val hasSeenTruckStopListDrawerUseCase: HasSeenTruckStopListDrawerUseCase,
    val updateTruckStopListDrawerSeenUseCase: UpdateTruckStopListDrawerSeenUseCase,
    val getRecentlyViewedTruckStopsUseCase: GetRecentlyViewedTruckStopsUseCase,
    val getRecentPurchasesTruckStopsUseCase: GetRecentPurchasesTruckStopsUseCase,
    val getUserUseCase: GetUserUseCase,
    val getSystemIdentifierUseCase: GetSystemIdentifierUseCase,
    val getMapForceLocationUseCase: GetMapForceLocationUseCase,
    val pushNotificationManager: NotificationDependencies,
    val getNotificationsUpsellAvailabilityUseCase: GetNotificationsUpsellAvailabilityUseCase,
    val saveLastSeenDateForNotificationsUpsellUseCase: SaveLastSeenDateForNotificationsUpsellUseCase,
    val getFuelCardFleetUseCase: GetFuelCardFleetUseCase,
    val getFirstFleetCardUseCase: GetFirstFleetCardUseCase,
    val getBrariliaCardFaqDialogViewedUseCase: GetBrariliaCardFaqDialogViewedUseCase,
    val setBrariliaCardFaqDialogViewedUseCase: SetBrariliaCardFaqDialogViewedUseCase,
    val getTruckStopSeenTrackingEnabledUseCase: GetTruckStopSeenTrackingEnabledUseCase,
    val getClusteringEnabledUseCase: GetClusteringEnabledUseCase,
    val getMapCircleRadiusVariantUseCase: GetMapCircleRadiusVariantUseCase,
    val getMapZoomLevelUseCase: GetMapZoomLevelUseCase,
    val getReferralUxVariantUseCase: GetReferralUxVariantUseCase,
    val getWeighStationsLocationRequiredUseCase: GetWeighStationsLocationRequiredUseCase,
    val searchWeighStationInBoundsUseCase: SearchWeighStationInBoundsUseCase,
    val getClickedMapModeUseCase: GetClickedMapModeUseCase,
    val setClickedMapModeUseCase: SetClickedMapModeUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getCheapestStopOnTopUseCase: GetCheapestStopOnTopUseCase,
    val getHowBrariliaWorksUseCase: GetHowBrariliaWorksUseCase,
    val updateHowBrariliaWorksLastSeenUseCase: UpdateHowBrariliaWorksLastSeenUseCase,
    val getOptimizeMyRouteTooltipUseCase: GetOptimizeMyRouteTooltipUseCase,
    val updateOptimizeMyRouteLastSeenUseCase: UpdateOptimizeMyRouteLastSeenUseCase,
    val getCostSaverRouteTooltipUseCase: GetCostSaverRouteTooltipUseCase,
    val updateCostSaverRouteLastSeenUseCase: UpdateCostSaverRouteLastSeenUseCase,
    val getTimeSaverRouteTooltipUseCase: GetTimeSaverRouteTooltipUseCase,
    val updateTimeSaverRouteLastSeenUseCase: UpdateTimeSaverRouteLastSeenUseCase,
    val searchRouteUseCase: SearchRouteUseCase,
    val searchOptimizedRouteUseCase: SearchOptimizedRouteUseCase,
    val getTruckStopsByIdsUseCase: GetTruckStopsByIdsUseCase,
    val getOptimizedRouteAvailabilityUseCase: GetOptimizedRouteAvailabilityUseCase,
    val getTurnByTurnEnabledUseCase: GetTurnByTurnEnabledUseCase,
    val applicationContextHolder: ApplicationContextHolder,
    val routeDescriptionMapper: RouteDescriptionMapper
)
