/*
 * Wraps latest-purchase info in a DocumentModel keyed by the info's id, under a collection name
 * fixed at construction.
 */
package com.brarilia.brarilia.data.checkout.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity

class LatestPurchaseInfoToDocumentModel(
    private val collectionName: String
) : Mapper<LatestPurchaseInfoEntity, DocumentModel<LatestPurchaseInfoEntity>> {

    /**
     * The document key here is obj.id, not a purchase id as for transactions.
     */
    override fun mapFrom(obj: LatestPurchaseInfoEntity) =
        DocumentModel(obj.id, collectionName, obj)
}
