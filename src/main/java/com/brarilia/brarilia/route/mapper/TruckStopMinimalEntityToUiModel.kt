package com.brarilia.brarilia.route.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

/**
 * A truck stop as a route stop shows it (R8 name `_COROUTINE.K`); missing texts are empty and the
 * stop is never marked the cheapest.
 */
object TruckStopMinimalEntityToUiModel : Mapper<TruckStopMinimalEntity, TruckStopMinimalUiModel> {
    override fun mapFrom(input: TruckStopMinimalEntity) = TruckStopMinimalUiModel(
        input.name,
        input.locationText ?: "",
        input.state,
        input.description ?: "",
        input.streetAddress ?: "",
        input.chain ?: "",
        input.instructions ?: "",
        false,
        input,
    )
}
