/*
 * Saved frame for m.b: it keeps the m in n and the item being emitted in o, and on resume stores
 * the result in p, sets the top bit of r and re-enters m.b, which clears that bit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume point for [m.b].
 */
class l(@JvmField val q: m, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var n: m? = null

    @JvmField
    var o: IndexedValue<*>? = null

    @JvmField
    var p: Any? = null

    @JvmField
    var r: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        p = result.value
        r = r or Int.MIN_VALUE
        return q.b(null, this)
    }
}
