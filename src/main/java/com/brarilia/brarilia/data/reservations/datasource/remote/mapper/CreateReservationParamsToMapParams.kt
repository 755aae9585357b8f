/*
 * Converts creation parameters into the request body for the create call. All fields are nested
 * under a single "reservation" key.
 */
package com.brarilia.brarilia.data.reservations.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import java.util.HashMap

/**
 * A stateless singleton, so one instance serves every call.
 */
object CreateReservationParamsToMapParams : Mapper<CreateReservationParams, HashMap<String, Any>> {
    override fun mapFrom(obj: CreateReservationParams): HashMap<String, Any> {
        // A new map is built on each call, so callers may change it freely.
        return HashMap<String, Any>().apply {
            put(
                "reservation",
                mapOf(
                    "truck_stop_id" to obj.truckStopId,
                    "capture_method" to obj.captureMethod,
                    "apply_credits" to obj.applyCredits,
                    "payment_token" to obj.paymentToken,
                    "payment_source" to obj.paymentSource?.sourceName(),
                    "promotion_code" to obj.promotionCode,
                    "driver_price" to obj.driverPrice,
                    "driver_ach_price" to obj.driverAchPrice,
                    "three_d_secure_opt_in" to obj.threeDSecureRequested,
                )
            )
        }
    }
}
