/*
 * Wraps fragment::onGooglePayResult as a FunctionAdapter. Two adapters compare equal and hash
 * alike when their bound function references are equal, rather than only when they are the same
 * instance.
 */
package com.brarilia.brarilia.checkout.fragment

import kotlin.jvm.internal.FunctionAdapter

class GooglePayResultAdapter(private val fragment: PaymentFlowFragment) : FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return if (other is GooglePayResultAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = fragment::onGooglePayResult
}
