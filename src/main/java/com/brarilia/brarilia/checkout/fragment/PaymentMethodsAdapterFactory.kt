/*
 * Creates a new, empty payment methods adapter on every call.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.checkout.adapter.PaymentMethodsAdapter

internal object PaymentMethodsAdapterFactory : () -> PaymentMethodsAdapter {
    override fun invoke(): PaymentMethodsAdapter = PaymentMethodsAdapter()
}
