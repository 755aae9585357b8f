/*
 * View state posted after a payment method is saved and synced.
 */
package com.brarilia.brarilia.stripe.viewmodel.state

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal class PaymentMethodState(paymentMethod: PaymentMethodUiModel) : StripeViewState()
