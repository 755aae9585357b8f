/*
 * Turns a list of reservations into storage documents by running each item through one per-item
 * mapper.
 */
package com.brarilia.brarilia.data.reservations.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity

class ReservationsToDocumentModelList(
    private val collectionName: String,
    private val reservationMapper: Mapper<in ReservationEntity, DocumentModel<ReservationEntity>> = ReservationToDocumentModel(
        collectionName = collectionName
    ),
) : Mapper<List<ReservationEntity>, List<DocumentModel<ReservationEntity>>> {
    override fun mapFrom(
        obj: List<ReservationEntity>
    ): List<DocumentModel<ReservationEntity>> {
        // Order is preserved, one document per entity, and an empty list gives an empty list.
        return obj.toMutableList().map { reservationMapper.mapFrom(it) }
    }
}
