/*
 * Chooses one of two callbacks by a and forwards to b, always returning Unit. Mode 0 calls b with
 * the value of the g3 held in the state's e and with the state's f_2 converted through f.j's b.
 * Other modes call b with the screen argument and true.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.g3

class w1(
    @JvmField val a: Int,
    @JvmField val b: Function2<Any?, Any?, Any?>
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // a selects which of the merged lambdas this instance runs
        when (a) {
            0 -> {
                val converter = f.j
                val state = value as n
                val current = (state.e as g3).value
                val converted = converter.b.invoke(state.f_2)
                b.invoke(current, converted)
                return Unit
            }
            else -> {
                val screen = value as com.stripe.android.link.f1
                b.invoke(screen, true)
                return Unit
            }
        }
    }
}
