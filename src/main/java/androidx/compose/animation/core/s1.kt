/*
 * Delays another animation spec by a fixed lead-in: a is the wrapped v2 and b the delay, in the
 * same units as play time, so the total duration is a's duration plus b. Before b has passed, the
 * value stays at initialValue and the velocity at initialVelocity. After that, each query goes to
 * a with b subtracted from the play time.
 */
package androidx.compose.animation.core

class s1(
    @JvmField val a: v2,
    @JvmField val b: Long
) : v2 {

    override fun a(): Boolean = a.a()

    override fun c(initialValue: v, targetValue: v, initialVelocity: v): Long =
        a.c(initialValue, targetValue, initialVelocity) + b

    override fun q(
        playTimeNanos: Long,
        initialValue: v,
        targetValue: v,
        initialVelocity: v
    ): v {
        return if (playTimeNanos < b) {
            initialVelocity
        } else {
            // Example: with b = 100_000_000, a play time of 250_000_000 asks a for its state at
            // 150_000_000.
            a.q(playTimeNanos - b, initialValue, targetValue, initialVelocity)
        }
    }

    override fun v(
        playTimeNanos: Long,
        initialValue: v,
        targetValue: v,
        initialVelocity: v
    ): v {
        return if (playTimeNanos < b) {
            initialValue
        } else {
            a.v(playTimeNanos - b, initialValue, targetValue, initialVelocity)
        }
    }

    /**
     * Equal only when both the wrapped spec and the delay match, the same two fields that hashCode
     * combines.
     */
    override fun equals(other: Any?): Boolean = other is s1 && other.b == b &&
            other.a == a

    override fun hashCode(): Int {
        return a.hashCode() * 31 + b.hashCode()
    }
}
