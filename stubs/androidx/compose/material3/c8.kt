// Stands in for the helpers that R8 merged into androidx.compose.material3.c8 in the app's build:
// a three-part string concatenation and the switch index of a one-based int constant.
@file:Suppress("ClassName")

package androidx.compose.material3

object c8 {
    @JvmStatic
    fun c(first: String?, second: String?, third: String?): String = "$first$second$third"

    /** A constant numbered from 1 (0 is none) as its index from 0. */
    @JvmStatic
    fun g(value: Int): Int {
        if (value == 0) throw NullPointerException()
        return value - 1
    }
}
