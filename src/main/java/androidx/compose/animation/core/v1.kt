/*
 * Holds the captured values of two unrelated lambdas and picks the body by a. Mode 0 treats the
 * argument as a frame time and advances the n held in the Ref c through a2.g. Any other mode
 * passes c, b, d, e, f and the layout argument to MessageListKt.a and returns its result. The
 * fields are typed Any? because each mode casts them differently, so an instance whose fields do
 * not fit its mode fails only when invoked.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.n3
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt
import kotlin.jvm.internal.Ref

class v1(
    @JvmField val c: Any?,
    @JvmField val b: Float,
    @JvmField val d: Any?,
    @JvmField val e: n3,
    @JvmField val f: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // a selects which of the merged lambdas this instance runs
        when (a) {
            0 -> {
                val animationRef = c as Ref.ObjectRef<*>
                val animation = d as k
                val spec = e as p
                val onFrame = f as Function1<*, *>
                val frameTimeNanos = value as Long
                val element = animationRef.element
                // element!! throws NullPointerException if the Ref is still null when invoke runs.
                a2.g(element!! as n, frameTimeNanos, b, animation, spec, onFrame)
                return Unit
            }
            else -> {
                return MessageListKt.a(
                    c as androidx.compose.ui.unit.c,
                    b,
                    d as androidx.compose.runtime.i1<*>,
                    e as androidx.compose.runtime.i1<*>,
                    f as androidx.compose.runtime.i1<*>,
                    value as androidx.compose.ui.layout.z
                )
            }
        }
    }
}
