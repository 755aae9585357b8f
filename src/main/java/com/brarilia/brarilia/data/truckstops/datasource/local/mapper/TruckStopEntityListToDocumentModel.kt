/*
 * Wraps each truck stop in a DocumentModel built from the stop's id and the collection name given
 * at construction. The output keeps the input's order and size, so an empty list yields an empty
 * list.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

class TruckStopEntityListToDocumentModel(private val collectionName: String): Mapper<List<TruckStopEntity>,
        List<DocumentModel<TruckStopEntity>>> {
    override fun mapFrom(obj: List<TruckStopEntity>): List<DocumentModel<TruckStopEntity>> {
        return obj.map {
            DocumentModel(
                it.id,
                collectionName,
                it
            )
        }
    }
}
