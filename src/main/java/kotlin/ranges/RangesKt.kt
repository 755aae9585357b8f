/*
 * Thin extensions that forward to the standard library's coerce, random and step helpers, with no
 * shared state.
 */
@file:JvmName("RangesKt")

package kotlin.ranges

import androidx.compose.ui.unit.f
import kotlin.random.Random

/**
 * Raises negatives to zero: -2.5 gives 0.0, while 3.0 stays 3.0.
 */
fun Double.a(): Double {
    return this.coerceAtLeast(0.0)
}

fun f.b(maximumValue: f): Comparable<*> {
    return this.coerceAtMost(maximumValue)
}

/**
 * An empty range makes coerceIn throw IllegalArgumentException.
 */
fun Int.c(range: IntRange): Int {
    return this.coerceIn(range)
}

fun Long.d(range: LongRange): Long {
    return this.coerceIn(range)
}

fun Float.e(range: ClosedFloatingPointRange<Float>): Comparable<Float> {
    return this.coerceIn(range)
}

fun IntRange.f(random: Random.Default): Int {
    return this.random(random)
}

// The step comes first, the range second.
fun Int.g(range: IntRange): IntProgression {
    // A zero or negative step throws; 3.g(1..10) yields 1, 4, 7, 10.
    return range.step(this)
}
