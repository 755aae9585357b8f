/*
 * Found wraps a list of payment method models, while Undefined carries no list.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodModel

sealed class PaymentMethodsState {
    class Found(val paymentMethods:List<PaymentMethodModel>) : PaymentMethodsState()
    object Undefined:PaymentMethodsState()
}
