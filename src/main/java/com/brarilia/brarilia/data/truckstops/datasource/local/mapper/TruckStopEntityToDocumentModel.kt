/*
 * Wraps one truck stop in a DocumentModel built from the stop's id, the collection name fixed at
 * construction, and the stop itself as payload.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

class TruckStopEntityToDocumentModel(private val collectionName: String):
    Mapper<TruckStopEntity, DocumentModel<TruckStopEntity>> {
    override fun mapFrom(obj: TruckStopEntity): DocumentModel<TruckStopEntity> {
        return DocumentModel(
            obj.id,
            collectionName,
            obj
        )
    }
}
