/*
 * Restarts a composable call: when invoked with a composer and an Int, it calls n0.h again with
 * the five stored values, the composer and flags derived from changedFlags.
 */
package androidx.compose.animation

import androidx.compose.animation.core.m2

import kotlin.jvm.internal.Lambda

// Re-invokes n0.h with the captured arguments on recomposition.
class z0(
    @JvmField val state: m2,
    @JvmField val modifier: androidx.compose.ui.t,
    @JvmField val animationSpec: androidx.compose.animation.core.e0,
    @JvmField val callback: Function1<Any?, Any?>?,
    @JvmField val content: androidx.compose.runtime.internal.o,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        val composer = p1 as androidx.compose.runtime.o
        (p2 as Number).toInt()
        // The passed Int is read but not used. Instead, changedFlags with its lowest bit set is
        // passed through b.D.
        val flags = androidx.compose.runtime.b.D(changedFlags or 1)
        n0.h(
            state,
            modifier,
            animationSpec,
            callback,
            content,
            composer,
            flags
        )
    }
}
