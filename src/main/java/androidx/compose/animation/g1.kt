/*
 * Factory functions that build enter values (m1) and exit values (o1) by placing one spec object
 * into a c2 wrapper and passing that wrapper to the m1 or o1 constructor. Size changes go through
 * b and i with an r0, offsets through a2, alpha values through p1 and scale through u1, and each
 * of these passes its own fixed final integer to c2. Most functions take an int mask. Where it is
 * read, bit 1 replaces the caller's spec with a default built by f.k from 0f and 400f, and bit 2
 * switches to the opposite edge or alignment. Edits to the packed size or offset pair are
 * delegated to f1 instances.
 */
package androidx.compose.animation

import androidx.compose.animation.core.t2
import androidx.compose.animation.core.u2

object g1 {
    @JvmField
    val a = u2(t.n, t.o)

    @JvmField
    val b = androidx.compose.animation.core.f.k(0.0f, 400.0f, null, 5)

    // The visibility threshold packs the pair (1, 1) into one long.
    @JvmField
    val c = androidx.compose.animation.core.f.k(
        0.0f, 400.0f,
        androidx.compose.ui.unit.j((1L and 0xffffffffL) or (1L shl 32)), 1
    )

    /**
     * Same (1, 1) packed pair as c, but wrapped in l instead of j, matching the size-based
     * functions that rebuild this spec inline.
     */
    @JvmField
    val d_2 = androidx.compose.animation.core.f.k(
        0.0f, 400.0f,
        androidx.compose.ui.unit.l((1L and 0xffffffffL) or (1L shl 32)), 1
    )

    @JvmStatic
    fun a(animationSpec: t2<*>, mask: Int): m1 {
        // Example: mask 3 replaces the caller's spec and selects end, giving alignment d.f; mask 0
        // keeps the spec and gives d.d.
        val spec = if ((mask and 1) != 0) {
            androidx.compose.animation.core.f.k(
                0.0f, 400.0f,
                androidx.compose.ui.unit.l((1L and 0xffffffffL) or (1L shl 32)), 1
            )
        } else {
            animationSpec
        }
        val end = androidx.compose.ui.d.o
        val start = androidx.compose.ui.d.m
        val expandFrom = if ((mask and 2) != 0) end else start
        val initialWidth = t.q
        // The f1 kind 0 applies t.q to the first half of the packed size and keeps the second
        // half.
        return b(
            spec,
            if (expandFrom == start) androidx.compose.ui.d.d
            else if (expandFrom == end) androidx.compose.ui.d.f
            else androidx.compose.ui.d.e,
            f1(initialWidth, 0)
        )
    }

    @JvmStatic
    fun b(
        animationSpec: androidx.compose.animation.core.e0<*>,
        alignment: androidx.compose.ui.f,
        initialSize: Function1<Any?, Any?>
    ): m1 {
        // Only the third c2 slot is filled, paired with 59; i builds the same shape for an exit
        // value.
        return m1(c2(null, null, r0(animationSpec, alignment, initialSize), null, null, 59))
    }

    @JvmStatic
    fun c(animationSpec: t2<*>, mask: Int): m1 {
        val spec = if ((mask and 1) != 0) {
            androidx.compose.animation.core.f.k(
                0.0f, 400.0f,
                androidx.compose.ui.unit.l((1L and 0xffffffffL) or (1L shl 32)), 1
            )
        } else {
            animationSpec
        }
        // t.r is passed directly as the size function, without an f1 wrapper limiting it to one
        // half.
        return b(spec, if ((mask and 2) != 0) androidx.compose.ui.d.i else androidx.compose.ui.d.b, t.r)
    }

    @JvmStatic
    fun d(animationSpec: t2<*>, initialHeight: Function1<Any?, Any?>, mask: Int): m1 {
        val spec = if ((mask and 1) != 0) {
            androidx.compose.animation.core.f.k(
                0.0f, 400.0f,
                androidx.compose.ui.unit.l((1L and 0xffffffffL) or (1L shl 32)), 1
            )
        } else {
            animationSpec
        }
        val bottom = androidx.compose.ui.d.l
        val top = androidx.compose.ui.d.j
        val expandFrom = if ((mask and 2) != 0) bottom else top
        // Bit 8 replaces the caller's function with t.s. Example: mask 10 keeps the caller's spec,
        // expands from the bottom with alignment d.h, and uses t.s.
        val height = if ((mask and 8) != 0) t.s else initialHeight
        return b(
            spec,
            if (expandFrom == top) androidx.compose.ui.d.b
            else if (expandFrom == bottom) androidx.compose.ui.d.h
            else androidx.compose.ui.d.e,
            f1(height, 1)
        )
    }

    @JvmStatic
    fun e(animationSpec: t2<*>, initialAlpha: Float, mask: Int): m1 {
        val spec = if ((mask and 1) != 0) {
            androidx.compose.animation.core.f.k(0.0f, 400.0f, null, 5)
        } else {
            animationSpec
        }
        // Bit 2 forces a starting alpha of 0f regardless of initialAlpha.
        val alpha = if ((mask and 2) != 0) 0.0f else initialAlpha
        return m1(c2(p1(alpha, spec), null, null, null, null, 62))
    }

    @JvmStatic
    fun f(animationSpec: t2<*>, mask: Int): o1 {
        val spec = if ((mask and 1) != 0) {
            androidx.compose.animation.core.f.k(0.0f, 400.0f, null, 5)
        } else {
            animationSpec
        }
        // The alpha slot always gets 0f here, and only bit 1 of the mask is read.
        return o1(c2(p1(0.0f, spec), null, null, null, null, 62))
    }

    @JvmStatic
    fun g(animationSpec: t2<*>, initialScale: Float, mask: Int): m1 {
        val spec = if ((mask and 1) != 0) {
            androidx.compose.animation.core.f.k(0.0f, 400.0f, null, 5)
        } else {
            animationSpec
        }
        val origin = androidx.compose.ui.graphics.z0.b
        // Scale has no bit 2 option, and the origin is always z0.b.
        return m1(c2(null, null, null, u1(initialScale, origin, spec), null, 55))
    }

    @JvmStatic
    fun h(animationSpec: t2<*>, mask: Int): o1 {
        val spec = if ((mask and 1) != 0) {
            androidx.compose.animation.core.f.k(
                0.0f, 400.0f,
                androidx.compose.ui.unit.l((1L and 0xffffffffL) or (1L shl 32)), 1
            )
        } else {
            animationSpec
        }
        val end = androidx.compose.ui.d.o
        val start = androidx.compose.ui.d.m
        val shrinkTowards = if ((mask and 2) != 0) end else start
        val targetWidth = t.t
        // Mirrors a using f1 kind 2, which edits the first half like kind 0, applied to t.t and
        // wrapped for exit.
        return i(
            spec,
            if (shrinkTowards == start) androidx.compose.ui.d.d
            else if (shrinkTowards == end) androidx.compose.ui.d.f
            else androidx.compose.ui.d.e,
            f1(targetWidth, 2)
        )
    }

    @JvmStatic
    fun i(
        animationSpec: androidx.compose.animation.core.e0<*>,
        alignment: androidx.compose.ui.f,
        targetSize: Function1<Any?, Any?>
    ): o1 {
        return o1(c2(null, null, r0(animationSpec, alignment, targetSize), null, null, 59))
    }

    @JvmStatic
    fun j(animationSpec: t2<*>, mask: Int): o1 {
        val spec = if ((mask and 1) != 0) {
            androidx.compose.animation.core.f.k(
                0.0f, 400.0f,
                androidx.compose.ui.unit.l((1L and 0xffffffffL) or (1L shl 32)), 1
            )
        } else {
            animationSpec
        }
        return i(spec, if ((mask and 2) != 0) androidx.compose.ui.d.i else androidx.compose.ui.d.b, t.u_2)
    }

    /**
     * Bit 1 is never read, so the default spec is always used.
     */
    @JvmStatic
    fun k(mask: Int): o1 {
        val spec = androidx.compose.animation.core.f.k(
            0.0f, 400.0f,
            androidx.compose.ui.unit.l((1L and 0xffffffffL) or (1L shl 32)), 1
        )
        val bottom = androidx.compose.ui.d.l
        val top = androidx.compose.ui.d.j
        val shrinkTowards = if ((mask and 2) != 0) bottom else top
        val targetHeight = t.v
        return i(
            spec,
            if (shrinkTowards == top) androidx.compose.ui.d.b
            else if (shrinkTowards == bottom) androidx.compose.ui.d.h
            else androidx.compose.ui.d.e,
            f1(targetHeight, 3)
        )
    }

    @JvmStatic
    fun l(animationSpec: androidx.compose.animation.core.e0<*>, initialOffsetY: Function1<Any?, Any?>): m1 {
        // Kind 5 puts the transformed second int in the low half and zero in the high half, so
        // only the low half of the result varies.
        val offset = f1(initialOffsetY, 5)
        return m1(c2(null, a2(animationSpec, offset), null, null, null, 61))
    }

    @JvmStatic
    fun m(initialOffsetY: Function1<Any?, Any?>): m1 {
        return l(
            androidx.compose.animation.core.f.k(
                0.0f, 400.0f,
                androidx.compose.ui.unit.j((1L and 0xffffffffL) or (1L shl 32)), 1
            ),
            initialOffsetY
        )
    }

    @JvmStatic
    fun n(mask: Int, targetOffsetY: Function1<Any?, Any?>): o1 {
        val spec = androidx.compose.animation.core.f.k(
            0.0f, 400.0f,
            androidx.compose.ui.unit.j((1L and 0xffffffffL) or (1L shl 32)), 1
        )
        // Bit 2 swaps the caller's function for t.w, and the spec is always the default.
        val offsetY = if ((mask and 2) != 0) t.w else targetOffsetY
        val offset = f1(offsetY, 7)
        return o1(c2(null, a2(spec, offset), null, null, null, 61))
    }
}
