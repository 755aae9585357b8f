/*
 * Failure result holding a Throwable; it equals another only when the throwables are equal, and
 * its hash and text come from that throwable.
 */
package androidx.paging

class m2(throwable: Throwable) : o2() {
    @JvmField
    val a: Throwable = throwable

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is m2) {
            return false
        }
        if (a != other.a) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return a.hashCode()
    }

    override fun toString(): String {
        // trimMargin strips the indentation up to each bar, giving three lines:
        // "LoadResult.Error(", then "   throwable: " followed by the throwable, then ") ".
        return ("LoadResult.Error(\n                    |   throwable: " + a + "\n                    |) ").trimMargin()
    }
}
