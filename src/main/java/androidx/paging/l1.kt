/*
 * Saved frame for a suspended r1.b call, with ten untyped slots n to w plus x for locals, y for
 * the result and A as the label. On resume it stores the result, sets the top bit of A and calls
 * r1.b again with this frame and null for the other two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume point for [r1.b].
 */
class l1(@JvmField val z: r1, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var A: Int = 0

    @JvmField
    var n: Any? = null

    @JvmField
    var o: Any? = null

    @JvmField
    var p: Any? = null

    @JvmField
    var q: Any? = null

    @JvmField
    var r: Any? = null

    @JvmField
    var s: Any? = null

    @JvmField
    var t: Any? = null

    @JvmField
    var u: Any? = null

    @JvmField
    var v: Any? = null

    @JvmField
    var w: Any? = null

    @JvmField
    var x: kotlinx.coroutines.sync.c? = null

    @JvmField
    var y: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        y = result.value
        A = A or Int.MIN_VALUE
        return r1.b(z, null, null, this)
    }
}
