/*
 * Pairs a value a_3 with a b0 and compares by both fields, with a shortcut for the same instance.
 * Because b is a var that feeds hashCode, changing it while the instance sits in a hash-based
 * collection leaves it stored under its old hash.
 */
package androidx.compose.animation.core

class t0(
    @JvmField val a_3: Any,
    @JvmField var b: b0
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is t0 && other.a_3 == a_3 && other.b == b) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val seed = androidx.privacysandbox.ads.adservices.java.internal.a.d(0, a_3.hashCode() * 31, 31)
        return b.hashCode() + seed
    }
}
