/*
 * Builds the local-storage document for one reservation, keyed by the reservation id and placed in
 * the configured collection. The stored value never carries a client secret or payment token.
 */
package com.brarilia.brarilia.data.reservations.datasource.local.mapper

import com.co.talvator.model.DocumentModel
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity

class ReservationToDocumentModel(
    private val collectionName: String,
) : Mapper<ReservationEntity, DocumentModel<ReservationEntity>> {

    override fun mapFrom(obj: ReservationEntity): DocumentModel<ReservationEntity> {
        // When both fields are already null, the entity is stored as is. Otherwise a copy with
        // both fields cleared is stored, and the caller's entity is left unchanged.
        if (obj.clientSecret == null && obj.paymentToken == null) {
            return DocumentModel(
                id = obj.id,
                collection = collectionName,
                value = obj
            )
        } else {
            return DocumentModel(
                id = obj.id,
                collection = collectionName,
                value = obj.copy(
                    clientSecret = null,
                    paymentToken = null,
                )
            )
        }
    }
}
