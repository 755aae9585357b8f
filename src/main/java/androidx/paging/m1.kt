/*
 * Saved frame for that b method: on resume it stores the result in n, sets the top bit of label p
 * and re-enters b with null and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume point for the `b` method of [androidx.compose.foundation.text.input.internal.a].
 */
class m1(
    @JvmField val o: androidx.compose.foundation.text.input.internal.a,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var n: Any? = null

    @JvmField
    var p: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        n = result.value
        p = p or Int.MIN_VALUE
        return o.b(null, this)
    }
}
