/*
 * Holds one page of loaded items with the page offsets it came from and a hint offset. It behaves
 * as a value: equality, hashing and text output use the contents of the offsets array, not the
 * array's identity.
 */
package androidx.paging

import java.util.Arrays

class TransformablePage(
    @JvmField val originalPageOffsets: IntArray,
    @JvmField val data: List<Any?>,
    @JvmField val hintOriginalPageOffset: Int,
) {

    /**
     * The single offset i becomes both the only entry of originalPageOffsets and the hint, so
     * TransformablePage(3, items) gets offsets [3] and hint 3.
     */
    constructor(i: Int, data: List<*>) : this(
        originalPageOffsets = intArrayOf(i),
        data = data,
        hintOriginalPageOffset = i,
    )

    init {
        // An empty offsets array is rejected at construction, so every instance holds at least one
        // offset; the secondary constructor always passes this check.
        if (originalPageOffsets.isEmpty()) {
            throw IllegalArgumentException(
                (("originalPageOffsets cannot be empty when constructing " + "TransformablePage"))
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                val otherClass: Class<*> = other.javaClass
                // Matching the exact class, not using an instance check, means an instance of a
                // subclass never equals a TransformablePage.
                if (TransformablePage::class.java == otherClass) {
                    val page = other as? TransformablePage
                    // Arrays.equals compares the offset contents, so two pages built from separate
                    // arrays [1, 2] with equal data and hint are equal; data uses List equality.
                    if (java.util.Arrays.equals(
                            originalPageOffsets,
                            page?.originalPageOffsets
                        ) && data == page?.data && hintOriginalPageOffset == page?.hintOriginalPageOffset
                    ) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val combined: Int = androidx.compose.foundation.shape.e.d(
            Arrays.hashCode(originalPageOffsets) * 31,
            31,
            data
        )
        return (combined + hintOriginalPageOffset) * 31
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
            .append("TransformablePage(originalPageOffsets=")
            .append(Arrays.toString(originalPageOffsets))
            .append(", data=").append(data)
            .append(", hintOriginalPageOffset=")
            .append(hintOriginalPageOffset)
            .append(", hintOriginalIndices=null)")
        return sb.toString()
    }

    companion object {
        /**
         * Shared empty page with offset 0 and no items.
         */
        @JvmField
        val d: TransformablePage =
            TransformablePage(0, emptyList<Any?>())
    }
}
