/*
 * Implements a three-argument function whose body is chosen by d, while e holds the single
 * captured object that each body casts to the type it needs. Kinds 0 to 3 work on layout and
 * composition arguments, and every other kind drives a session update under a lock.
 */
package androidx.compose.animation

import androidx.compose.material3.l9
import androidx.compose.runtime.q2
import kotlin.jvm.internal.Lambda

class g(captured: Any?, kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val d: Int = kind

    @JvmField
    val e: Any? = captured

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.d) {
            0 -> {
                // Measures p2 with the constraints unpacked from p3, then places it through X
                // using two values of the placeable and a block built from the placeable and the
                // captured t0.
                val scope = p1 as androidx.compose.ui.layout.u0
                val placeable = (p2 as androidx.compose.ui.layout.r0)
                    .V((p3 as androidx.compose.ui.unit.a).a)
                androidx.compose.ui.layout.u0.X(
                    scope, placeable.a_3, placeable.b_3,
                    f(0, placeable, this.e as t0)
                )
            }

            1 -> {
                val composer = p2 as androidx.compose.runtime.u
                // The W and p(false) calls are paired around no other work, and the captured value
                // is returned unchanged.
                composer.W(955869654)
                val content = this.e as androidx.compose.animation.core.e0<*>
                composer.p(false)
                content
            }

            2 -> {
                val composer = p2 as androidx.compose.runtime.o
                // Example: a p3 of 16 masks to 16, and when z() is true only Q runs; a p3 of 17
                // masks to 17 and always renders the captured string through l9.b.
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as androidx.compose.runtime.u).z()) {
                    (composer as androidx.compose.runtime.u).Q()
                } else {
                    l9.b(
                        this.e as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                Unit
            }

            3 -> {
                val composer = (p1 as q2).a
                val outer = p2 as androidx.compose.runtime.o
                val keyHash = (outer as androidx.compose.runtime.u).T.hashCode()
                val modifier = androidx.compose.ui.a.c(outer, this.e as androidx.compose.ui.t)
                val impl = composer as androidx.compose.runtime.u
                impl.X(509942095)
                androidx.compose.runtime.b.y(impl, modifier, androidx.compose.ui.node.j.d)
                val setKeyHash = androidx.compose.ui.node.j.g
                // Only update the stored key hash when inserting or when it changed.
                if (impl.S || impl.K() != keyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a.z(keyHash, impl, keyHash, setKeyHash)
                }
                impl.p(false)
                Unit
            }

            else -> {
                val state = p1 as io.embrace.android.embracesdk.internal.session.lifecycle.f
                val zygote = p3 as io.embrace.android.embracesdk.internal.session.d
                val orchestrator = this.e as io.embrace.android.embracesdk.internal.session.orchestrator.j
                // Holding the lock on k makes c() and the following update run as one step for any
                // other code that also locks k; p2 is not read.
                synchronized(orchestrator.k) {
                    orchestrator.c()
                    (orchestrator.a_3 as io.embrace.android.embracesdk.internal.session.message.b).c(state, zygote)
                }
            }
        }
    }
}
