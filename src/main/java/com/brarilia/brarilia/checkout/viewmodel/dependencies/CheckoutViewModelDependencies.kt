package com.brarilia.brarilia.checkout.viewmodel.dependencies

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.checkout.mapper.AuthenticationSectionMapper
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.params.RegisterManualChargeParams
import com.brarilia.brarilia.domain.experiments.usecase.GetAuthenticationContentVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetFuelCodeButtonVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetCheckoutForceLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPostMatchNavIntegrationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.AttachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncCheckoutPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.VerifyPaymentMethodCompatibilityForReservationUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.GetPhoneVerificationStateUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.CancelReservationParams
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase

/**
 * Groups the collaborators the checkout view model needs into one constructor argument, under the
 * names its Koin definition (di's KoinDefinitions2.checkoutViewModel) passes them by. Each `val`
 * is a read-only reference set once at construction, so swapping an implementation means building
 * a new instance. Several parameters share the generic types `SimpleUseCase` and `ComplexUseCase`
 * (for example `createReservationUseCase`, `cancelReservationUseCase` and
 * `deleteReservationUseCase`), so passing two of them in the wrong order still compiles and
 * silently wires the wrong operation. Pass arguments by name when constructing this, and recheck
 * call sites whenever a parameter is added, removed or reordered. The property name, not the type,
 * is the only thing telling those use cases apart.
 */
class CheckoutViewModelDependencies(
    val getStripePaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val savePrimaryPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val createReservationUseCase: ComplexUseCase<CreateReservationParams, ReservationEntity>,
    val cancelReservationUseCase: ComplexUseCase<CancelReservationParams, Boolean>,
    val syncUserUseCase: SimpleUseCase<UserEntity>,
    val getUserUseCase: SimpleUseCase<UserEntity>,
    val getReservationByIdUseCase: ComplexUseCase<GetReservationParams, ReservationEntity>,
    val getTruckStopMinimalByIdUseCase: GetTruckStopMinimalByIdUseCase,
    val deleteReservationUseCase: ComplexUseCase<String, Boolean>,
    val updateReservationFromTransactionUseCase: ComplexUseCase<TransactionEntity, Boolean>,
    val registerManualBrariliaChargeUseCase: ComplexUseCase<RegisterManualChargeParams, TransactionEntity>,
    val isFirstPaymentMethodAddedUseCase: SimpleUseCase<Boolean>,
    val setFirstPaymentAddedUseCase: ComplexUseCase<Boolean, Boolean>,
    val synchronizeGlobalParametersUseCase: SimpleUseCase<Boolean>,
    val updateBankAccountItemUseCase: UpdateBankAccountItemUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val syncCheckoutPaymentMethods: SyncCheckoutPaymentMethodsUseCase,
    val getPhoneVerificationState: GetPhoneVerificationStateUseCase,
    val getTruckStopDynamicData: GetTruckStopDynamicDataUseCase,
    val getFuelCardFleet: GetFuelCardFleetUseCase,
    val updateReservationUseCase: UpdateReservationUseCase,
    val getAuthenticationContentVariantUseCase: GetAuthenticationContentVariantUseCase,
    val authenticationSectionMapper: AuthenticationSectionMapper,
    val getSurchargeEnabledUseCase: GetSurchargeEnabledUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getFuelCodeButtonVariantUseCase: GetFuelCodeButtonVariantUseCase,
    val getCheckoutForceLocationUseCase: GetCheckoutForceLocationUseCase,
    val getPostMatchNavIntegrationUseCase: GetPostMatchNavIntegrationUseCase,
    val attachStripePaymentMethodUseCase: AttachStripePaymentMethodUseCase,
    val verifyPaymentMethodCompatibilityForReservationUseCase: VerifyPaymentMethodCompatibilityForReservationUseCase,
    val getGooglePayAvailabilityUseCase: GetGooglePayAvailabilityUseCase,
    val logger: AppLogger,
    val analytics: AnalyticsManager,
)
