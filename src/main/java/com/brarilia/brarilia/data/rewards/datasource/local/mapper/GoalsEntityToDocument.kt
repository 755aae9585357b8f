/*
 * Wraps each goal in a DocumentModel keyed by the goal's id and tagged with the collection name
 * given at construction, keeping list order.
 */
package com.brarilia.brarilia.data.rewards.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity

class GoalsEntityToDocument(private val collectionName: String) :
    Mapper<List<GoalEntity>, List<DocumentModel<GoalEntity>>> {

    override fun mapFrom(obj: List<GoalEntity>): List<DocumentModel<GoalEntity>> =
        obj.map { DocumentModel(it.id, collectionName, it) }
}
