/*
 * Holds a collection name with an optional Couchbase Lite filter expression and ordering array. A
 * data class's generated equals would compare the array by identity, so equals and hashCode are
 * written out by hand to match arrays element by element.
 */
package com.co.talvator.model

import com.couchbase.lite.Expression
import com.couchbase.lite.Ordering

data class QueryParams(
    val collection: String,
    val whereExpression: Expression? = null,
    val ordering: Array<Ordering>? = null,
) {
    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QueryParams

        if (collection != other.collection) return false
        if (whereExpression != other.whereExpression) return false
        // Two null orderings count as equal, but a null and a non-null ordering do not.
        if (ordering != null) {
            if (other.ordering == null) return false
            if (!ordering.contentEquals(other.ordering)) return false
        } else if (other.ordering != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = collection.hashCode()
        result = 31 * result + (whereExpression?.hashCode() ?: 0)
        // Hashing the array by content keeps hashCode consistent with equals, so equal orderings
        // held in separate arrays hash alike.
        result = 31 * result + (ordering?.contentHashCode() ?: 0)
        return result
    }
}
