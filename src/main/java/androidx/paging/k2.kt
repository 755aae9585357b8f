/*
 * Load parameters that carry a key, returned unchanged by a(), plus a size.
 */
package androidx.paging

class k2(key: Any, size: Int) : PagingSource.LoadParams(size) {
    @JvmField
    val b: Any = key

    override fun a(): Any {
        return b
    }
}
