/*
 * Maps each reservation entity in the list through ReservationEntityToModel, keeping the list's
 * order; an empty input gives an empty result.
 */
package com.brarilia.brarilia.reservation.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.reservation.model.ReservationUiModel

object ReservationsEntityToModel : Mapper<List<ReservationEntity>, List<ReservationUiModel>> {

    override fun mapFrom(obj: List<ReservationEntity>): List<ReservationUiModel> {
        return obj.map { ReservationEntityToModel.mapFrom(it) }
    }
}
