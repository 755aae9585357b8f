package com.brarilia.brarilia.reservation.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.reservation.model.ReservationUIModel

object ReservationsEntityToModel : Mapper<List<ReservationEntity>, List<ReservationUIModel>> {

    override fun mapFrom(obj: List<ReservationEntity>): List<ReservationUIModel> {
        // Keeps input order and size; an empty list maps to an empty list.
        return obj.map { ReservationEntityToModel.mapFrom(it) }
    }
}
