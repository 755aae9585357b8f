/*
 * Turns video entities into database documents for one collection fixed at construction, keeping
 * list order; each document takes the entity's id and holds the entity itself.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.videotutorial.entity.VideoEntity

class VideoEntityListToDocumentModel(
    private val collectionName: String
) : Mapper<List<VideoEntity>, List<DocumentModel<VideoEntity>>> {
    override fun mapFrom(obj: List<VideoEntity>): List<DocumentModel<VideoEntity>> {
        return obj.map { videoEntity ->
            DocumentModel<VideoEntity>(videoEntity.id, collectionName, videoEntity)
        }
    }
}
