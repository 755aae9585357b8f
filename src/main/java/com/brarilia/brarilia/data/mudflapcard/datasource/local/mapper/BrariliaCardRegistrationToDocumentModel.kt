/*
 * Wraps a registration entity in a DocumentModel for the collection name given at construction,
 * reusing the entity's id as the document id and the entity itself as the stored value.
 */
package com.brarilia.brarilia.data.mudflapcard.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity

class BrariliaCardRegistrationToDocumentModel(
    private val collectionName: String
): Mapper<BrariliaCardRegistrationEntity, DocumentModel<BrariliaCardRegistrationEntity>> {

    override fun mapFrom(obj: BrariliaCardRegistrationEntity): DocumentModel<BrariliaCardRegistrationEntity> {
        return DocumentModel(
            id = obj.id,
            collection = collectionName,
            value = obj
        )
    }

}
