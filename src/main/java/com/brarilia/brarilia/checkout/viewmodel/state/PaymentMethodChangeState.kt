/*
 * Outcomes of changing the payment method: the selector case carries a truck stop and a method,
 * and the Stripe case carries credentials.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class PaymentMethodChangeState {

    object Loading : PaymentMethodChangeState()

    class PaymentSelectorAvailable(
        val truckStop: TruckStopUIModel,
        val paymentMethod: PaymentMethodUiModel
    ) : PaymentMethodChangeState()

    /**
     * paymentMethodId may be null and defaults to null, while credentials must always be given.
     */
    class StripeFlowAvailable(
        val paymentMethodId: String? = null,
        val credentials: PaymentCredentialsEntity
    ) : PaymentMethodChangeState()

    object EditCardsDisabledOption : PaymentMethodChangeState()

    object NoConnectivity : PaymentMethodChangeState()
    /**
     * The description here is non-null and required.
     */
    class Failure(val description: String) : PaymentMethodChangeState()

}
