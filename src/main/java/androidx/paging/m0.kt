/*
 * Holds the refresh, prepend and append states as one value, with equality over those three, two
 * flags derived from them, and a companion helper that resets chosen states to k0.c.
 */
package androidx.paging

class m0(refresh: l0, prepend: l0, append: l0) {
    @JvmField
    val a: l0 = refresh

    @JvmField
    val b: l0 = prepend

    @JvmField
    val c: l0 = append

    /**
     * True if any of the three states is an i0.
     */
    @JvmField
    val d: Boolean = refresh is i0 || append is i0 || prepend is i0

    /**
     * True only if all three states are k0.
     */
    @JvmField
    val e: Boolean = refresh is k0 && append is k0 && prepend is k0

    /**
     * d and e are derived from a, b and c, so comparing those three is enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is m0) {
            return false
        }
        if (a != other.a) {
            return false
        }
        if (b != other.b) {
            return false
        }
        if (c != other.c) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        val refreshHash = a.hashCode() * 31
        val prependHash = (b.hashCode() + refreshHash) * 31
        return c.hashCode() + prependHash
    }

    override fun toString(): String {
        return "LoadStates(refresh=" + a + ", prepend=" + b + ", append=" + c + ")"
    }

    companion object {
        /**
         * All three states set to k0.c.
         */
        @JvmField
        val f: m0 = k0.c.let { state -> m0(state, state, state) }

        // A set bit keeps the matching state of [states]; a clear bit takes k0.c.
        @JvmStatic
        fun a(states: m0, mask: Int): m0 {
            var append: l0 = k0.c
            // Example: mask 5 keeps refresh and append and resets prepend; mask 0 returns states
            // equal to f.
            val refresh: l0 = if ((mask and 1) != 0) states.a else append
            val prepend: l0 = if ((mask and 2) != 0) states.b else append
            if ((mask and 4) != 0) {
                append = states.c
            }
            return m0(refresh, prepend, append)
        }
    }
}
