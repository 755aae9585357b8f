/*
 * Models the stages of loading payment credentials: loading, showing a payment selector, a Stripe
 * flow with credentials, a failure with a description, or no connectivity.
 */
package com.brarilia.brarilia.settings.viewmodel.state

import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

sealed class PaymentCredentialsState {
    object Loading: PaymentCredentialsState()
    class PaymentSelectorAvailable(
        val paymentMethod: PaymentMethodUiModel
    ): PaymentCredentialsState()
    /**
     * Because paymentMethodId defaults to null, this state can be built from credentials alone.
     */
    class StripeFlowAvailable(
        val paymentMethodId: String? = null,
        val credentials: PaymentCredentialsEntity
    ): PaymentCredentialsState()
    class Failure(
        val description: String
    ): PaymentCredentialsState()
    object NoConnectivity: PaymentCredentialsState()
}
