/*
 * Wraps each parameter entity in a document model for local storage, keyed by its code and tagged
 * with the collection name fixed at construction.
 */
package com.brarilia.brarilia.data.parameters.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity

class ParametersToDocumentModelList(private val collectionName: String) :
    Mapper<List<ParameterEntity>, List<DocumentModel<ParameterEntity>>> {
    override fun mapFrom(obj: List<ParameterEntity>): List<DocumentModel<ParameterEntity>> {
        // Empty input yields an empty list, and entities sharing a code yield documents sharing an
        // id.
        return obj.toMutableList().map { parameterEntity ->

            DocumentModel(
                id = parameterEntity.code,
                collection = collectionName,
                value = parameterEntity
            )
        }
    }
}
