/*
 * Bundles the collaborators that one truck stop details consumer needs into a single data class,
 * so they travel as one constructor argument instead of three dozen. Nothing here runs: the class
 * only holds references, and its read-only properties fix each dependency once it is built.
 * Because it is a data class, equals, hashCode, toString and copy are generated from every
 * property, so copy(setFavoriteUseCase = other) yields a bundle with one dependency swapped and
 * all others shared. Several properties share a type, such as the two SimpleUseCase<UserEntity>
 * and the two ComplexUseCase<DataSourceType, List<ReservationEntity>>, so building it with named
 * arguments keeps them from being silently swapped.
 */
package com.brarilia.brarilia.truckstop.viewmodel.dependencies

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.checkout.usecase.DeleteFavoriteUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetDirectionsCopyVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTSDUpdateAndNavUpsellVariantUseCase
import com.brarilia.brarilia.domain.favorites.usecase.SetFavoriteUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.IsPriceForecastingEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncCheckoutPaymentMethodsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetBonusDiscountsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardsProgramUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowFuelCodesWorkUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowFuelCodesWorkLastSeenUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsDynamicDataFlowUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveRecentVisitedTruckStopUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.logger.AppLoggerImpl

import kotlinx.coroutines.GlobalScope

/**
 * getLatestTransactionDateByStopUseCase is star-projected as ComplexUseCase<*, *>, so through this
 * property the compiler does not know its parameter type and reads its result only as the declared
 * upper bound; a use site that passes it real arguments has to cast. globalApplicationScope
 * defaults to the GlobalScope object, the only value its type admits, so callers normally omit it;
 * coroutines launched there are not bound to any lifecycle and keep running after the holder of
 * this bundle is gone.
 */
data class TruckStopDetailsDependencies(
    val getCurrentAccountUseCase: SimpleUseCase<UserEntity>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getSystemIdentifierUseCase: SimpleUseCase<String>,
    val getLatestTransactionDateByStopUseCase: ComplexUseCase<*, *>,
    val loadGlobalParamsUseCase: SimpleUseCase<Boolean>,
    val getCurrentLocationUseCase: SimpleUseCase<PointEntity>,
    val getActiveBrariliaReservationsUseCase: ComplexUseCase<DataSourceType, List<ReservationEntity>>,
    val getReservationByIdUseCase: ComplexUseCase<GetReservationParams, ReservationEntity>,
    val synchronizeBrariliaReservationsUseCase: ComplexUseCase<DataSourceType, List<ReservationEntity>>,
    val getTruckStopByIdUseCase: GetTruckStopMinimalByIdUseCase,
    val updateReservationFromBrariliaTransactionUseCase: ComplexUseCase<TransactionEntity, Boolean>,
    val getUserCreditsUseCase: GetUserCreditsUseCase,
    val getDefaultMapStyleUseCase: GetDefaultMapStyleUseCase,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val syncCheckoutPaymentMethodsUseCase: SyncCheckoutPaymentMethodsUseCase,
    val getTruckStopDynamicDataUseCase: GetTruckStopDynamicDataUseCase,
    val getTruckStopDynamicDataFlowUseCase: GetTruckStopsDynamicDataFlowUseCase,
    val saveRecentVisitedTruckStopUseCase: SaveRecentVisitedTruckStopUseCase,
    val errorManager: ErrorReporter,
    val appLogger: AppLoggerImpl,
    val userEventsManager: AnalyticsManager,
    val getFuelCardFleetUseCase: GetFuelCardFleetUseCase,
    val updateReservationUseCase: UpdateReservationUseCase,
    val setFavoriteUseCase: SetFavoriteUseCase,
    val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    val getRewardsProgramUseCase: GetRewardsProgramUseCase,
    val getBonusDiscountsEnabledUseCase: GetBonusDiscountsEnabledUseCase,
    val getTurnByTurnEnabledUseCase: GetTurnByTurnEnabledUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getZendeskMessagingEnabledUseCase: GetZendeskMessagingEnabledUseCase,
    val getHowFuelCodesWorkUseCase: GetHowFuelCodesWorkUseCase,
    val updateHowFuelCodesWorkLastSeenUseCase: UpdateHowFuelCodesWorkLastSeenUseCase,
    val isPriceForecastingEnabledUseCase: IsPriceForecastingEnabledUseCase,
    val getDirectionsCopyVariantUseCase: GetDirectionsCopyVariantUseCase,
    val getTSDUpdateAndNavUpsellVariantUseCase: GetTSDUpdateAndNavUpsellVariantUseCase,
    val globalApplicationScope: GlobalScope = GlobalScope,
)
