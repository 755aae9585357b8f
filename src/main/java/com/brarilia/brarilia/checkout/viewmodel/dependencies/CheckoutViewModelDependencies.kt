package com.brarilia.brarilia.checkout.viewmodel.dependencies

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.checkout.mapper.AuthenticationSectionMapper
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetAuthenticationContentVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetFuelCodeButtonVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetCheckoutForceLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPostMatchNavIntegrationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.AttachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncCheckoutPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.VerifyPaymentMethodCompatibilityForReservationUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.GetPhoneVerificationStateUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.logger.AppLoggerImpl

/**
 * Groups the collaborators the checkout view model needs into one constructor argument. Each `val`
 * is a read-only reference set once at construction, so swapping an implementation means building
 * a new instance. Several parameters share the generic types `SimpleUseCase` and `ComplexUseCase`
 * (for example `registerReservationUseCase`, `cancelReservationUseCase` and
 * `deleteReservationUseCase`), so passing two of them in the wrong order still compiles and
 * silently wires the wrong operation. Pass arguments by name when constructing this, and recheck
 * call sites whenever a parameter is added, removed or reordered. The property name, not the type,
 * is the only thing telling those use cases apart.
 */
class CheckoutViewModelDependencies(
    val getPaymentCredentialsUseCase: SimpleUseCase,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val registerReservationUseCase: ComplexUseCase,
    val cancelReservationUseCase: ComplexUseCase,
    val updateUserSessionUseCase: SimpleUseCase,
    val getCurrentUserSessionUseCase: SimpleUseCase,
    val getReservationByIdUseCase: ComplexUseCase,
    val getTruckStopByIdUseCase: GetTruckStopMinimalByIdUseCase,
    val deleteReservationUseCase: ComplexUseCase,
    val updateReservationFromBrariliaTransactionUseCase: ComplexUseCase,
    val registerManualBrariliaChargeUseCase: ComplexUseCase,
    val getFirstPaymentNotificationStateUseCase: SimpleUseCase,
    val changeFirstPaymentNotificationStateUseCase: ComplexUseCase,
    val syncGlobalParametersUseCase: SimpleUseCase,
    val updateLinkedBankAccountItemUseCase: UpdateBankAccountItemUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val syncCheckoutPaymentMethodsUseCase: SyncCheckoutPaymentMethodsUseCase,
    val getPhoneVerificationStateUseCase: GetPhoneVerificationStateUseCase,
    val getTruckStopDynamicDataUseCase: GetTruckStopDynamicDataUseCase,
    getFuelCardFleetUseCase: GetFuelCardFleetUseCase,
    val updateReservationUseCase: UpdateReservationUseCase,
    val getAuthenticationContentVariantUseCase: GetAuthenticationContentVariantUseCase,
    val payloadToAuthenticationSectionContent: AuthenticationSectionMapper,
    val getSurchargeEnabledUseCase: GetSurchargeEnabledUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val getFuelCodeButtonVariantUseCase: GetFuelCodeButtonVariantUseCase,
    val getCheckoutForceLocationUseCase: GetCheckoutForceLocationUseCase,
    val getPostMatchNavIntegrationUseCase: GetPostMatchNavIntegrationUseCase,
    val attachStripePaymentMethodUseCase: AttachStripePaymentMethodUseCase,
    val verifyPaymentMethodCompatibilityForReservationUseCase: VerifyPaymentMethodCompatibilityForReservationUseCase,
    val getGooglePayAvailabilityUseCase: GetGooglePayAvailabilityUseCase,
    val appLogger: AppLoggerImpl,
    val userEventsManager: AnalyticsManager,
)
