/*
 * Packs three different one-argument lambdas into one class: each public constructor fixes the
 * selector d and stores its arguments in the generic slots f, g, h, i and e, and invoke casts them
 * back according to d. Selector 0 registers an activity-result launcher, selector 2 adds a layout
 * and then updates it, and every other selector flips a Boolean state and launches a coroutine.
 */
package androidx.activity.compose

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.lazy.g0
import androidx.compose.material3.n2
import androidx.compose.material3.p3
import androidx.compose.runtime.i1
import androidx.compose.ui.window.r
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/** One-argument lambda whose behaviour is selected by [d]. */
class d private constructor(
    @JvmField val d: Int,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val e: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Stores owner in f, registry in g, key in h, contract in i and state in e; branch 0 reads
     * them back from these slots.
     */
    constructor(
        owner: a,
        registry: ActivityResultRegistry,
        text: String,
        contract: ActivityResultContract<*, *>,
        state: i1<*>
    ) : this(0, owner, registry, text, contract, state)

    /**
     * Parameters arrive in a different order from the slots: text goes to h and contract to i,
     * matching the slots the other constructors use.
     */
    constructor(
        owner: r,
        dependency: Function0<*>,
        contract: androidx.compose.ui.window.u,
        text: String,
        state: androidx.compose.ui.unit.m,
    ) : this(2, owner, dependency, text, contract, state)

    /**
     * Selector 1 has no case of its own in invoke and is handled by the else branch.
     */
    constructor(
        scope: CoroutineScope, state: i1<*>, view: g0,
        text: IntRange, contract: androidx.compose.material3.internal.s,
    ) : this(1, scope, view, text, contract, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (d) {
            0 -> {
                val holder = f as a
                // The callback is a b with selector 0 over the state, which reads the state's
                // value on each result, so replacing the callback later takes effect without
                // registering again.
                holder.a = (g as ActivityResultRegistry).register(
                    h as String,
                    i as ActivityResultContract<Any?, Any?>,
                    b(e as i1<*>, 0)
                )
                c(holder, 0)
            }

            2 -> {
                val layout = f as r
                // The layout is added as a view before its update call runs.
                layout.f.addView(layout, layout.g)
                layout.f(g as Function0<Unit>, i as androidx.compose.ui.window.u, h as String, e as androidx.compose.ui.unit.m)
                c(layout, 13)
            }
            else -> {
                // The argument must be a Number; a value such as 2.7 is truncated to index 2.
                val index = (p1 as Number).toInt()
                val value = e as i1<Any?>
                p3.a
                // The stored Boolean state is flipped on each call, so true becomes false, and it
                // must hold a Boolean or the cast throws.
                value.value = !(value.value as Boolean)
                kotlinx.coroutines.g0.q(f as CoroutineScope, null, null, n2(g as g0, index, h as IntRange, i as androidx.compose.material3.internal.s, null, 0), 3)
                // This branch always returns Unit, whatever the coroutine later does.
                Unit
            }
        }

}
