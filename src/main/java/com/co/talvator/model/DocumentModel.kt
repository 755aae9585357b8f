package com.co.talvator.model

import kotlinx.serialization.Serializable

/**
 * Data model which holds documents and complies with @see [Serializable]
 *
 * @param T type of the stored value
 * @property id document id within its collection
 * @property collection collection the document belongs to
 * @property value stored value
 */
@Serializable
data class DocumentModel<T>(
    val id: String,
    val collection: String,
    val value: T,
) {
    /**
     * Prefixing the collection keeps equal ids in different collections apart, e.g. "users" and
     * "42" give "users-42".
     */
    fun documentId() = "$collection-$id"
}
