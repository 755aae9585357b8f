/*
 * Closed set of outcomes for fetching payment credentials, so a `when` over it needs no else
 * branch.
 */
package com.brarilia.brarilia.payment.viewmodel.state

import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity

sealed class StripePaymentCredentialState {
    object Loading : StripePaymentCredentialState()
    /**
     * defaultPaymentMethodId is null unless the caller supplies one.
     */
    class Success(
        val credentials: PaymentCredentialsEntity,
        val defaultPaymentMethodId: String? = null
    ) : StripePaymentCredentialState()
    class Failed(val message: String): StripePaymentCredentialState()
    object NoSessionFound: StripePaymentCredentialState()
}
