/*
 * When invoked with a time, builds a new n state from b, c's converter and latest value, and d,
 * using durationNanos for both time arguments. It then advances that state through a2.g with f and
 * e. Only after that does it store the state in a, so a still holds its earlier element while a2.g
 * runs.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class t1(
    @JvmField val a: Ref.ObjectRef<n?>,
    @JvmField val b: Any?,
    @JvmField val c: k,
    @JvmField val d: v,
    @JvmField val e: p,
    @JvmField val f: Float,
    @JvmField val g: (durationNanos: Long) -> Unit
) : Function1<Long, Unit> {
    override fun invoke(durationNanos: Long) {
        val animation = c
        val converter = animation.j()
        val latestValue = animation.l()
        val spec = e
        val callback = u1(1, spec)
        val state = n(b, converter, d, durationNanos, latestValue, durationNanos, callback)
        a2.g(state, durationNanos, f, animation, spec, g)
        a.element = state
    }
}
