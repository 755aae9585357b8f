/*
 * Gathers, in one immutable holder, the use cases behind the fuel search screen, so a single
 * object can be handed over instead of dozens of separate dependencies. Covered areas include
 * truck stop lookup by location, name, route or id; place search, details and saved searches;
 * route calculation; stop and parameter synchronization; announcements and promotions;
 * recommendations; map style; and a set of on/off availability checks. The holder only stores
 * references and runs none of them; order of calls and threading are up to whoever reads the
 * properties.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.usecase.GetLanguageSelectorAvailabilityUseCase
import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.experiments.usecase.GetPriceRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.PlaceSearchParams
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountModalAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardWaitingListAvailabilityUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetFAQOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetTruckStopsRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SetCouchMarksSeenUseCase
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.recommendations.usecase.GetNearbyRadiusForRecommendationsUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetNearbyRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileModalAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.StopsUpdateEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetFeaturedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetHighlightedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopsByLocationParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByNameParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopSearchByParams

/**
 * Every property is a constructor val with no default, so each use case must be supplied at
 * construction and none can be reassigned afterwards. Because this is a data class, equals and
 * hashCode compare the held use case instances, and copy can return a holder with one dependency
 * replaced while keeping the rest. Properties typed as ComplexUseCase<Params, Result> or
 * SimpleUseCase<Result> accept any implementation with matching type arguments, while the others
 * require that exact concrete class. Several results are nullable (current location, the updated
 * truck stop, the first purchase promotion) and the latest transaction time use case takes a
 * nullable Long, so callers must handle null on both sides.
 */
data class FuelSearchViewModelUseCaseStore(
  val searchTruckStopsByLocationUseCase: ComplexUseCase<GetStopsByLocationParams, List<TruckStopEntity>>,
  val getShowTruckStopOptionInfoUseCase: SimpleUseCase<ParameterEntity>,
  val getLatestTransactionTimeUseCase: ComplexUseCase<Long?, LastTransactionTimeInfoEntity>,
  val searchTruckStopsByNameUseCase: ComplexUseCase<SearchStopsByNameParams, List<TruckStopEntity>>,
  val searchPlacesByNameUseCase: ComplexUseCase<PlaceSearchParams, List<PlaceEntity>>,
  val getRecentSearchedStopsUseCase: ComplexUseCase<GetRecentSearchedParams, List<TruckStopEntity>>,
  val getCurrentLocationUseCase: SimpleUseCase<PointEntity?>,
  val getPlaceSearchesUseCase: ComplexUseCase<List<String>, List<PlaceEntity>>,
  val getPlaceDetailsUseCase: ComplexUseCase<String, PlaceDetailEntity>,
  val savePlaceSearchUseCase: ComplexUseCase<PlaceEntity, Boolean>,
  val saveTruckStopSearchUseCase: ComplexUseCase<TruckStopEntity, Boolean>,
  val searchTruckStopsByRouteUseCase: ComplexUseCase<TruckStopSearchByParams, List<TruckStopEntity>>,
  val getOptimalRouteUseCase: ComplexUseCase<RoutePointsParams, RouteEntity>,
  val synchronizeTruckStopsUseCase: ComplexUseCase<SyncStopsParams, StopsUpdateEntity>,
  val getActiveAnnouncementUseCase: ComplexUseCase<String, AnnouncementEntity>,
  val getFirstPurchasePromoLastSeenUseCase: SimpleUseCase<String>,
  val getFirstPurchasePromotionUseCase: SimpleUseCase<FirstPurchasePromotionEntity?>,
  val getRecommendationsReportUseCase: ComplexUseCase<StorageSource, RecommendationsReportEntity>,
  val setCouchMarksSeenUseCase: SetCouchMarksSeenUseCase,
  val getReferralsAvailabilityUseCase: SimpleUseCase<Boolean>,
  val getPricesRestrictionAvailabilityUseCase: GetPriceRestrictionAvailabilityUseCase,
  val getInvitationOptionAvailabilityUseCase: GetInvitationOptionAvailabilityUseCase,
  val synchronizeGlobalParametersUseCase: SimpleUseCase<Boolean>,
  val getFAQOptionAvailabilityUseCase: GetFAQOptionAvailabilityUseCase,
  val getAcceptedInvitationsNotificationUseCase: GetAcceptedInvitationsNotificationUseCase,
  val getDefaultMapStyleUseCase: GetDefaultMapStyleUseCase,
  val saveDefaultMapStyleUseCase: SaveDefaultMapStyleUseCase,
  val getJoinBrariliaCardAvailabilityUseCase: GetBrariliaCardWaitingListAvailabilityUseCase,
  val getLinkBankAccountModalAvailabilityUseCase: GetLinkBankAccountModalAvailabilityUseCase,
  val getFeaturedStopsUseCase: GetFeaturedStopsUseCase,
  val getHighlightedStopsUseCase: GetHighlightedStopsUseCase,
  val getRecommendationsAvailabilityUseCase: GetRecommendationsAvailabilityUseCase,
  val getNearbyRecommendationsAvailabilityUseCase: GetNearbyRecommendationsAvailabilityUseCase,
  val getNearbyRadiusForRecommendationsUseCase: GetNearbyRadiusForRecommendationsUseCase,
  val updateTruckStopUseCase: ComplexUseCase<GetStopByIdParams, TruckStopEntity?>,
  val getTruckStopsRestrictionAvailabilityUseCase: GetTruckStopsRestrictionAvailabilityUseCase,
  val getLanguageSelectorAvailabilityUseCase: GetLanguageSelectorAvailabilityUseCase,
  val getCompleteProfileModalAvailabilityUseCase: GetCompleteProfileModalAvailabilityUseCase,
)
