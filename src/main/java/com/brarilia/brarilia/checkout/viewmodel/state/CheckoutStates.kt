package com.brarilia.brarilia.checkout.viewmodel.state

// States of the checkout that the tree names and doesn't hold, each on the base that R8 left its
// family under (the Java abstract classes beside this file).

/** The selection behind a quote: PaymentMethodSelected, or none. */
typealias CheckoutStateBase = RedeemingBaseState

/** The driver has no payment methods. */
internal object PaymentMethodsEmptyState : ReadyBaseState()

/** Whether a card may pay for fuel (attach and verification with Stripe). */
typealias CardEligibilityState = DiscountState

internal object AttachPaymentMethodFailed : DiscountState()

internal object VerifyPaymentMethodFailed : DiscountState()

/** The card can't be used for purchases; [message] is the backend's reason, if it gave one. */
class PaymentMethodNotEligible(val message: String?) : DiscountState()

typealias CardNotEligible = PaymentMethodNotEligible

/** The 3DS check: the reservation's tokens are being read, or can't be. */
internal object ThreeDsMissingDataState : FailedState()

internal object ThreeDsFailedState : FailedState()

/** A cancellation or a reservation step in progress, its end, the sheet closing. */
internal object LoadingState : MessageState()

internal object HideLoadingState : MessageState()

internal object CloseState : MessageState()

/** A manual charge (payment after check-out): under way, failed, or without a payment method. */
internal object ManualChargeSuccessState : ErrorBaseState()

internal object ManualChargeErrorState : ErrorBaseState()

internal object ManualChargeMissingPaymentState : ErrorBaseState()

/** The stop's products: loading, or none. */
internal object ProductsLoadingState : SuccessState()

internal object ProductsEmptyState : SuccessState()

/** The price per gallon shown for the selected method, with or without its card fee. */
abstract class PriceState

/** A pushed event whose reservation or stop couldn't be read. */
internal object ReservationErrorState : EmptyState2()

// Why a reservation attempt stopped (ReservationFlowLambda), shown by PaymentStateCollector.
internal object PaymentMethodMissingState : ViewState()

internal object NetworkMismatchState : ViewState()

internal object PaymentMethodUpdateState : ViewState()

internal object PhoneNotVerifiedState : ViewState()

internal object DriverBlacklistedState : ViewState()

internal object AchLimitState : ViewState()

internal object MicroDepositFailedState : ViewState()
