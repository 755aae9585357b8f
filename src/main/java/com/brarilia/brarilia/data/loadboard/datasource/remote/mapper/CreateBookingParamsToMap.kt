/*
 * Builds the request body for creating a booking intent under snake_case keys. The nature value is
 * passed through c.D with false before it is stored.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.facebook.appevents.cloudbridge.c
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams

object CreateBookingParamsToMap : Mapper<CreateBookingParams, HashMap<String, Any>> {
    override fun mapFrom(obj: CreateBookingParams): HashMap<String, Any> {
        return hashMapOf(
            "load_board_posting_id" to obj.loadBoardPostingId,
            "nature" to c.D(obj.nature, false),
            "quote_amount" to obj.quoteAmount
        )
    }
}
