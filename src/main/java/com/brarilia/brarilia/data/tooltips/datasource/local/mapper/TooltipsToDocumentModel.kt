/*
 * Wraps each tooltip in a DocumentModel for the given collection, keeping the input order, with
 * the tooltip itself as the stored value.
 */
package com.brarilia.brarilia.data.tooltips.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity

class TooltipsToDocumentModel(private val collectionName: String) :
    Mapper<List<TooltipEntity>, List<DocumentModel<TooltipEntity>>> {
    override fun mapFrom(obj: List<TooltipEntity>): List<DocumentModel<TooltipEntity>> {
        val documentModelList = mutableListOf<DocumentModel<TooltipEntity>>()

        obj.forEach { tooltip ->
            documentModelList.add(
                DocumentModel<TooltipEntity>(
                    id = tooltip.group + tooltip.index,
                    collection = collectionName,
                    value = tooltip
                )
            )
        }

        return documentModelList
    }
}
