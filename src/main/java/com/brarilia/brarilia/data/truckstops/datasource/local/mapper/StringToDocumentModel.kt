/*
 * Wraps a raw string as a document value under the collection name and id fixed at construction,
 * so every string mapped by one instance gets the same id.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper

class StringToDocumentModel(
    private val collectionName: String,
    private val id: String
) : Mapper<String, DocumentModel<String>> {

    override fun mapFrom(obj: String): DocumentModel<String> {
        return DocumentModel(
            id = id,
            collection = collectionName,
            value = obj
        )
    }
}
