/*
 * Wraps each region entity in a document model whose id is the entity id as a string and whose
 * collection is the configured name.
 */
package com.brarilia.brarilia.data.regions.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.regions.entity.RegionEntity

internal class RegionsToDocumentModel(val collectionName: String) :
    Mapper<List<RegionEntity>, List<DocumentModel<RegionEntity>>> {
    override fun mapFrom(obj: List<RegionEntity>): List<DocumentModel<RegionEntity>> =
        obj.map { DocumentModel(id = "${it.id}", collection = collectionName, value = it) }
}
