package com.brarilia.brarilia.truckstop.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.GetSaveWithBankAvailabilityUseCase
import com.brarilia.brarilia.domain.checkout.usecase.params.GetLatestStopTransactionParams
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountDashboardUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountTruckStopUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetFAQOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetFuelCodeExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams

/**
 * Holds every use case the truck stop details screen depends on, so they travel as one constructor
 * argument. SimpleUseCase entries take no input; ComplexUseCase entries take the first type
 * argument as input and return the second, for example a StorageSource for the reservation lookups
 * or a stop id String for getStopByIdUseCase. The later entries are typed by their concrete
 * classes rather than these interfaces, so substitutes must match those classes.
 * getBrariliaCardUpsellAvailabilityUseCase holds the dashboard link-bank-account upsell check,
 * which is separate from the truck stop one below it. As a data class, copy can replace a single
 * entry and equals compares all of them.
 */
data class TruckStopDetailsViewModelUseCaseStore(
    val getCurrentAccountUseCase: SimpleUseCase<UserEntity>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getSystemIdentifierUseCase: SimpleUseCase<String>,

    val getLatestTransactionDateByStopUseCase: ComplexUseCase<GetLatestStopTransactionParams, LastTransactionTimeInfoEntity>,

    val loadGlobalParamsUseCase: SimpleUseCase<Boolean>,

    val updateTruckStopBrariliaPayTooltipsStateUseCase: ComplexUseCase<Boolean, Boolean>,
    val getTruckStopBrariliaPayTooltipsStateUseCase: SimpleUseCase<Boolean>,
    val updateTruckStopOldPurchaseTooltipsStateUseCase: ComplexUseCase<Boolean, Boolean>,
    val getTruckStopOldPurchaseTooltipsStateUseCase: SimpleUseCase<Boolean>,
    val getBrariliaPayTooltipsUseCase: SimpleUseCase<List<TooltipEntity>>,
    val getOldPurchaseTooltipsUseCase: SimpleUseCase<List<TooltipEntity>>,
    val getBrariliaPlayActionLabelUseCase: SimpleUseCase<String>,

    val updateTruckStopUseCase: ComplexUseCase<GetStopByIdParams, TruckStopEntity>,
    val getCurrentLocationUseCase: SimpleUseCase<PointEntity>,

    val getFirstPurchasePromotionUseCase: SimpleUseCase<FirstPurchasePromotionEntity>,
    val getActiveBrariliaReservationsUseCase: ComplexUseCase<StorageSource, List<ReservationEntity>>,
    val getReservationByIdUseCase: ComplexUseCase<GetReservationParams, ReservationEntity>,
    val changeFirstDiscountPromoStatusUseCase: SimpleUseCase<Boolean>,

    val synchronizeBrariliaReservationsUseCase: ComplexUseCase<StorageSource, List<ReservationEntity>>,
    val getStopByIdUseCase: ComplexUseCase<String, TruckStopEntity>,
    val updateReservationFromBrariliaTransactionUseCase: ComplexUseCase<TransactionEntity, Boolean>,

    val getUserCreditsUseCase: GetUserCreditsUseCase,
    val getFuelCodeExplainerAvailabilityUseCase: GetFuelCodeExplainerAvailabilityUseCase,
    val getFAQOptionAvailabilityUseCase: GetFAQOptionAvailabilityUseCase,
    val getDefaultMapStyleUseCase: GetDefaultMapStyleUseCase,

    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val getBrariliaCardUpsellAvailabilityUseCase: GetLinkBankAccountDashboardUpsellAvailabilityUseCase,
    val getLinkBankAccountTruckStopUpsellAvailabilityUseCase: GetLinkBankAccountTruckStopUpsellAvailabilityUseCase,
    val syncPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val getSaveWithBankAvailabilityUseCase: GetSaveWithBankAvailabilityUseCase
)
