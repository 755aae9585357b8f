/*
 * Keeps the locals of y0.a alive across suspensions, so that a resumed call can continue with its
 * earlier values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class x0(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    // Local state captured from the suspended scroll function.
    var n: androidx.compose.foundation.lazy.z? = null

    var o: Ref.BooleanRef? = null

    var p: Ref.ObjectRef<*>? = null

    var q: Ref.IntRef? = null

    var r: Int = 0

    var s: Int = 0

    var t: Int = 0

    var u: Int = 0

    var v: Float = 0.0f

    var w: Float = 0.0f

    var x: Float = 0.0f

    // Resume result and state-machine label.
    var y: Any? = null

    var z: Int = 0

    /**
     * Stores the result in y and sets z's sign bit, keeping its lower bits, then re-enters y0.a
     * with this object and placeholder arguments.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.y = result
        this.z = this.z or Int.MIN_VALUE
        return y0.a(null, 0, 0, 0, null, this)
    }
}
