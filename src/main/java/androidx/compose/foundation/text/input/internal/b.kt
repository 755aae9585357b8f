/*
 * Wraps a local helper as a one-argument function. invoke reads the array a from its argument and
 * the current value of the node's state d, treated as a nullable layout z. It applies O to the
 * array only when that value is attached, and always returns Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.g3
import androidx.compose.ui.graphics.j0
import androidx.compose.ui.layout.z
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/** Reference to the local `localToScreen` function of `startInput`. */
class b(
        @JvmField val a: p
) : FunctionReferenceImpl(
        1,
        Intrinsics.Kotlin::class.java,
        "localToScreen",
        "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
        0
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val values = (p1 as j0).a
        this.a.let {
            ((it.d as g3<*>).value as z?)?.let {
                // A null or detached value turns the call into a no-op and leaves the array
                // untouched.
                if (it.isAttached) {
                    it
                } else {
                    null
                }
            }?.O(values)
        }
        return Unit
    }
}
