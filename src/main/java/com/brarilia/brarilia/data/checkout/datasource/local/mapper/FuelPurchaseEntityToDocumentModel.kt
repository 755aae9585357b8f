/*
 * Wraps one transaction in a DocumentModel keyed by its purchaseId, under a collection name fixed
 * at construction.
 */
package com.brarilia.brarilia.data.checkout.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity

class FuelPurchaseEntityToDocumentModel(
    private val collectionName: String
) : Mapper<TransactionEntity, DocumentModel<TransactionEntity>> {

    /**
     * Two transactions that share a purchaseId produce documents with the same id.
     */
    override fun mapFrom(obj: TransactionEntity) =
        DocumentModel(obj.purchaseId, collectionName, obj)
}
