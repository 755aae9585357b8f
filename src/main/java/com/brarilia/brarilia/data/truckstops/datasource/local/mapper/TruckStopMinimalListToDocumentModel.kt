/*
 * Turns a list of minimal truck stop entities into documents in one fixed collection, each keyed
 * by its own entity id.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity

class TruckStopMinimalListToDocumentModel(
    private val collectionName: String
) : Mapper<List<TruckStopMinimalEntity>, List<DocumentModel<TruckStopMinimalEntity>>> {

    override fun mapFrom(obj: List<TruckStopMinimalEntity>): List<DocumentModel<TruckStopMinimalEntity>> {
        // Output keeps the input's order and size; an empty list gives an empty list, and
        // duplicate ids pass through unchanged.
        return obj.map {
            DocumentModel(
                id = it.id,
                collection = collectionName,
                value = it
            )
        }
    }
}
