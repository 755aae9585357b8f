/*
 * Wraps each amenity in a document keyed by its code under one fixed collection name, keeping list
 * order, so amenities sharing a code get documents with the same id.
 */
package com.brarilia.brarilia.data.amenities.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.Mapper

class AmenityEntityToDocumentModel(private val collectionName: String) :
    Mapper<List<AmenityEntity>, List<DocumentModel<AmenityEntity>>> {

    override fun mapFrom(obj: List<AmenityEntity>): List<DocumentModel<AmenityEntity>> {
        return obj.map { amenity ->
            DocumentModel(
                id = amenity.code,
                collection = collectionName,
                value = amenity
            )
        }
    }
}
