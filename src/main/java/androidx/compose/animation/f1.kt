/*
 * Wraps a transform so that it edits one 32-bit half of a packed long, with the high half treated
 * as the first int and the low half as the second. Even kinds 0 to 6 feed the first half to the
 * transform and odd kinds feed the second. Kinds 0 to 3 keep the untouched half and wrap the
 * result in l, while kinds 4 to 7 zero that half and wrap the result in j. Any other kind runs the
 * transform on a draw scope and then calls o0 on it.
 */
package androidx.compose.animation

import kotlin.jvm.internal.Lambda

// Applies the transform to one half of a packed pair of ints; the other half is kept or zeroed.
class f1(transform: Function1<Any?, Any?>, kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kinds 0 and 2 behave identically, as do 1 and 3, 4 and 6, and 5 and 7.
     */
    @JvmField
    val d: Int = kind

    @JvmField
    val e: Function1<Any?, Any?> = transform

    override fun invoke(p1: Any?): Any? {
        return when (this.d) {
            0 -> {
                val packed = (p1 as androidx.compose.ui.unit.l).a
                val x: Int = (packed shr 32).toInt()
                // Example: packed (3 shl 32) or 5 with a doubling transform gives (6 shl 32) or 5.
                val result = ((this.e.invoke(x) as Number).toInt().toLong() shl 32) or
                    (0xffffffffL and (packed and 0xffffffffL).toInt().toLong())
                androidx.compose.ui.unit.l(result)
            }

            1 -> {
                val packed = (p1 as androidx.compose.ui.unit.l).a
                val y: Int = (packed and 0xffffffffL).toInt()
                val result = ((packed shr 32).toInt().toLong() shl 32) or
                    (0xffffffffL and (this.e.invoke(y) as Number).toInt().toLong())
                androidx.compose.ui.unit.l(result)
            }

            2 -> {
                val packed = (p1 as androidx.compose.ui.unit.l).a
                val x: Int = (packed shr 32).toInt()
                val result = ((this.e.invoke(x) as Number).toInt().toLong() shl 32) or
                    (0xffffffffL and (packed and 0xffffffffL).toInt().toLong())
                androidx.compose.ui.unit.l(result)
            }

            3 -> {
                val packed = (p1 as androidx.compose.ui.unit.l).a
                val y: Int = (packed and 0xffffffffL).toInt()
                val result = ((packed shr 32).toInt().toLong() shl 32) or
                    (0xffffffffL and (this.e.invoke(y) as Number).toInt().toLong())
                androidx.compose.ui.unit.l(result)
            }

            4 -> {
                val x: Int = ((p1 as androidx.compose.ui.unit.l).a shr 32).toInt()
                // The second half of the result is always zero, so only the transformed first int
                // survives.
                val result = ((this.e.invoke(x) as Number).toInt().toLong() shl 32) or (0L and 0xffffffffL)
                androidx.compose.ui.unit.j(result)
            }

            5 -> {
                val y: Int = ((p1 as androidx.compose.ui.unit.l).a and 0xffffffffL).toInt()
                val result = (0L shl 32) or (0xffffffffL and (this.e.invoke(y) as Number).toInt().toLong())
                androidx.compose.ui.unit.j(result)
            }

            6 -> {
                val x: Int = ((p1 as androidx.compose.ui.unit.l).a shr 32).toInt()
                val result = ((this.e.invoke(x) as Number).toInt().toLong() shl 32) or (0L and 0xffffffffL)
                androidx.compose.ui.unit.j(result)
            }

            7 -> {
                val y: Int = ((p1 as androidx.compose.ui.unit.l).a and 0xffffffffL).toInt()
                val result = (0L shl 32) or (0xffffffffL and (this.e.invoke(y) as Number).toInt().toLong())
                androidx.compose.ui.unit.j(result)
            }

            else -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.c
                this.e.invoke(drawScope)
                drawScope.o0()
                Unit
            }
        }
    }
}
