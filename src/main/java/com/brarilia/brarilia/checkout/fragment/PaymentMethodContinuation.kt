/*
 * Resumes the fragment's onCreateIntent suspend call, acting as its continuation object.
 * invokeSuspend saves the result, sets the sign bit of label and calls onCreateIntent again,
 * passing this continuation. The Suppress annotation allows subclassing ContinuationImpl, which is
 * internal to the Kotlin standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.checkout.fragment

import com.stripe.android.model.PaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentMethodContinuation(val fragment: PaymentFlowFragment, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var paymentMethod: PaymentMethod? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed so onCreateIntent picks up from its saved state
        label = label or Int.MIN_VALUE
        return fragment.onCreateIntent(null, false, this)
    }
}
