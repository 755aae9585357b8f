/*
 * Maps a list of transactions to DocumentModels by applying a single-item mapper to each element,
 * keeping order and count.
 */
package com.brarilia.brarilia.data.checkout.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity

/**
 * By default the per-item mapper is FuelPurchaseEntityToDocumentModel with the same collection
 * name. An empty list maps to an empty list.
 */
class FuelPurchasesEntityToDocumentModel(
    private val collectionName: String,
    private val fuelPurchaseMapper: Mapper<TransactionEntity, DocumentModel<TransactionEntity>> =
        FuelPurchaseEntityToDocumentModel(collectionName),
) : Mapper<List<TransactionEntity>, List<DocumentModel<TransactionEntity>>> {
    override fun mapFrom(obj: List<TransactionEntity>): List<DocumentModel<TransactionEntity>> =
        obj.map(fuelPurchaseMapper::mapFrom)
}
