/*
 * Creates a fresh insertion-ordered map on each call, for use as a lazy initializer.
 */
package com.amplitude

object LinkedHashMapFactory : () -> MutableMap<Int?, Int?> {
    override fun invoke(): MutableMap<Int?, Int?> = LinkedHashMap()
}
