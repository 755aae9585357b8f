/*
 * Saved frame for a suspended r1.f call: on resume it keeps the result in r, sets the top bit of
 * label t and re-enters r1.f with this frame, while n, o, p and q hold locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume point for [r1.f].
 */
class k1(@JvmField val s: r1, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    @JvmField
    var n: Any? = null

    @JvmField
    var o: Any? = null

    @JvmField
    var p: Any? = null

    @JvmField
    var q: kotlinx.coroutines.sync.c? = null

    @JvmField
    var r: Any? = null

    @JvmField
    var t: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        r = result.value
        t = t or Int.MIN_VALUE
        return s.f(this)
    }
}
