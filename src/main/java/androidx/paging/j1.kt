/*
 * Saved frame for a suspended r1.e call: on resume it keeps the result in q, sets the top bit of
 * label s and re-enters r1.e with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume point for [r1.e].
 */
class j1(@JvmField val r: r1, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    @JvmField
    var n: r1? = null

    @JvmField
    var o: s1? = null

    @JvmField
    var p: kotlinx.coroutines.sync.c? = null

    @JvmField
    var q: Any? = null

    @JvmField
    var s: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        q = result.value
        s = s or Int.MIN_VALUE
        return r.e(this)
    }
}
