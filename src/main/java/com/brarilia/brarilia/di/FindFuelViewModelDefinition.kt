/*
 * Builds a FindFuelViewModel for Koin by resolving every collaborator from the scope handed in at
 * creation time. invoke first gathers the fuel-search use cases into one
 * FuelSearchViewModelUseCaseStore. It then passes that store, together with an analytics manager,
 * an error handler and an app info store, to the view model constructor. The object keeps no state
 * between calls, so each invocation resolves its dependencies again. Whether it receives fresh or
 * shared instances depends on how Koin registered each one.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.usecase.GetLanguageSelectorAvailabilityUseCase
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPriceRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetOptimalRouteUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceSearchesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountModalAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardWaitingListAvailabilityUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetFAQOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetTruckStopsRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SetCouchMarksSeenUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromoLastSeenDateUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromotionUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetNearbyRadiusForRecommendationsUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetNearbyRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralsAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileModalAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetAllSynchronizedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetFeaturedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetHighlightedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentSearchedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecommendationsReportUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetShowTruckStopOptionInfoUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopsByLocationUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveTruckStopSearchUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopByNameUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.UpdateTruckStopUseCase
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel
import com.brarilia.brarilia.fuelsearch.viewmodel.usecasestore.FuelSearchViewModelUseCaseStore
import com.brarilia.brarilia.platform.DefaultAppInfoStore

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Implementing this two-argument function type lets the object stand in for a Koin definition
 * lambda, because in Kotlin a function type with a Scope receiver and one taking Scope as its
 * first parameter are interchangeable. Having no fields, the single object instance can serve
 * every creation of the view model.
 */
internal object FindFuelViewModelDefinition : (Scope, DefinitionParameters) -> FindFuelViewModel {

    /**
     * A missing or mismatched binding makes the matching scope.get call throw while the view model
     * is being built. Resolution errors therefore show up when the screen's view model is created,
     * not later when a use case is first invoked.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FindFuelViewModel {
        // Two lookup styles are mixed here, and each must match how its use case was registered.
        // Where a qualifier is passed without a type argument, the requested type is inferred from
        // the store's constructor parameter and the qualifier is built from the use case class.
        // For example, getPlaceDetailsUseCase asks for its parameter type under the
        // GetPlaceDetailsByIdUseCase qualifier. Where scope.get<T>() has no qualifier, only a
        // definition registered for T without a qualifier is found. Moving a line from one style
        // to the other without changing the module breaks resolution. Named arguments keep this
        // mapping independent of the constructor's parameter order.
        val useCaseStore: FuelSearchViewModelUseCaseStore = FuelSearchViewModelUseCaseStore(
            getStopsByLocationUseCase = scope.get(qualifier = named<GetStopsByLocationUseCase>()),
            getShowTruckStopOptionInfoUseCase = scope.get(qualifier = named<GetShowTruckStopOptionInfoUseCase>()),
            getLatestTransactionDateUseCase = scope.get(qualifier = named<GetLatestTransactionDateUseCase>()),
            searchTruckStopByNameUseCase = scope.get(qualifier = named<SearchTruckStopByNameUseCase>()),
            searchPlacesByNameUseCase = scope.get(qualifier = named<SearchPlacesByNameUseCase>()),
            getRecentSearchedStopsUseCase = scope.get(qualifier = named<GetRecentSearchedStopsUseCase>()),
            getCurrentLocationUseCase = scope.get(qualifier = named<GetCurrentLocationUseCase>()),
            getPlaceSearchesUseCase = scope.get(qualifier = named<GetPlaceSearchesUseCase>()),
            getPlaceDetailsUseCase = scope.get(qualifier = named<GetPlaceDetailsByIdUseCase>()),
            savePlaceSearchUseCase = scope.get(qualifier = named<SavePlaceSearchUseCase>()),
            saveTruckStopSearchUseCase = scope.get(qualifier = named<SaveTruckStopSearchUseCase>()),
            searchTruckStopsByRouteUseCase = scope.get(qualifier = named<SearchTruckStopsByRouteUseCase>()),
            getOptimalRouteUseCase = scope.get(qualifier = named<GetOptimalRouteUseCase>()),
            getAllSynchronizedStopsUseCase = scope.get(qualifier = named<GetAllSynchronizedStopsUseCase>()),
            getActiveAnnouncementUseCase = scope.get(qualifier = named<GetActiveAnnouncementUseCase>()),
            getFirstPurchasePromoLastSeenDateUseCase = scope.get(qualifier = named<GetFirstPurchasePromoLastSeenDateUseCase>()),
            getFirstPurchasePromotionUseCase = scope.get(qualifier = named<GetFirstPurchasePromotionUseCase>()),
            getRecommendationsReportUseCase = scope.get(qualifier = named<GetRecommendationsReportUseCase>()),
            setCouchMarksSeenUseCase = scope.get<SetCouchMarksSeenUseCase>(),
            getReferralsAvailabilityUseCase = scope.get(qualifier = named<GetReferralsAvailabilityUseCase>()),
            getPriceRestrictionAvailabilityUseCase = scope.get<GetPriceRestrictionAvailabilityUseCase>(),
            getInvitationOptionAvailabilityUseCase = scope.get<GetInvitationOptionAvailabilityUseCase>(),
            synchronizeGlobalParametersUseCase = scope.get(qualifier = named<SynchronizeGlobalParametersUseCase>()),
            getFAQOptionAvailabilityUseCase = scope.get<GetFAQOptionAvailabilityUseCase>(),
            acceptedInvitationsNotificationUseCase = scope.get<GetAcceptedInvitationsNotificationUseCase>(),
            defaultMapStyleUseCase = scope.get<GetDefaultMapStyleUseCase>(),
            saveDefaultMapStyleUseCase = scope.get<SaveDefaultMapStyleUseCase>(),
            brariliaCardWaitingListAvailabilityUseCase = scope.get<GetBrariliaCardWaitingListAvailabilityUseCase>(),
            linkBankAccountModalAvailabilityUseCase = scope.get<GetLinkBankAccountModalAvailabilityUseCase>(),
            getFeaturedStopsUseCase = scope.get<GetFeaturedStopsUseCase>(),
            getHighlightedStopsUseCase = scope.get<GetHighlightedStopsUseCase>(),
            recommendationsAvailabilityUseCase = scope.get<GetRecommendationsAvailabilityUseCase>(),
            nearbyRecommendationsAvailabilityUseCase = scope.get<GetNearbyRecommendationsAvailabilityUseCase>(),
            nearbyRadiusForRecommendationsUseCase = scope.get<GetNearbyRadiusForRecommendationsUseCase>(),
            updateTruckStopUseCase = scope.get(qualifier = named<UpdateTruckStopUseCase>()),
            getTruckStopsRestrictionAvailabilityUseCase = scope.get<GetTruckStopsRestrictionAvailabilityUseCase>(),
            languageSelectorAvailabilityUseCase = scope.get<GetLanguageSelectorAvailabilityUseCase>(),
            completeProfileModalAvailabilityUseCase = scope.get<GetCompleteProfileModalAvailabilityUseCase>()
        )
        // The store has to be fully built before this call, because the view model receives it as
        // a single constructor argument. The error handler and app info store are requested by
        // their interface types but qualified by an implementation class. The module must
        // therefore bind ErrorHandler under the BaseErrorHandler qualifier and AppInfoStore under
        // the DefaultAppInfoStore qualifier. The analytics manager carries no qualifier, and its
        // type is inferred from the constructor parameter.
        return FindFuelViewModel(
            useCaseStore = useCaseStore,
            analyticsManager = scope.get(),
            errorHandler = scope.get<ErrorHandler>(named<BaseErrorHandler>()),
            appInfoStore = scope.get<AppInfoStore>(named<DefaultAppInfoStore>())
        )
    }
}
