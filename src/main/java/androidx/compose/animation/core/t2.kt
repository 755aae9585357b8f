/*
 * A duration-based spec made of a, b and easing c, which a() turns into an e3 without reading the
 * converter. In the secondary constructor, flag 1 of the mask replaces the duration with 300 and
 * flag 4 replaces the easing with d0.a. So mask 5 gives (300, 0, d0.a), and a null easing without
 * flag 4 throws.
 */
package androidx.compose.animation.core

class t2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: b0
) : a0 {

    // Flag 1 of defaultsMask falls back to 300, flag 4 to d0.a; the second value is always 0.
    constructor(durationMillis: Int, easing: b0?, defaultsMask: Int) : this(
        if ((defaultsMask and 1) != 0) 300 else durationMillis,
        0,
        if ((defaultsMask and 4) != 0) d0.a else easing!!
    )

    override fun a(converter: u2): x2 = e3(a, b, c)

    override fun equals(other: Any?): Boolean {
        if (other !is t2) return false

        if (other.a != a ||
            other.b != b ||
            other.c != c
        ) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Example: a=300 and b=0 give (9300 + c.hashCode()) * 31.
        return ((a * 31) + c.hashCode()) * 31 + b
    }
}
