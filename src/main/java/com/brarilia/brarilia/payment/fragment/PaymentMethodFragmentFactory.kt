/*
 * Builds a PrimaryPaymentMethodDialog whose arguments carry the given payment method as a
 * Parcelable under the key "payment_method".
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal object PaymentMethodFragmentFactory {
    fun create(paymentMethod: PaymentMethodUiModel): PrimaryPaymentMethodDialog =
        PrimaryPaymentMethodDialog().also {
            it.arguments = Bundle().apply {
                putParcelable("payment_method", paymentMethod)
            }
        }
}
