/*
 * Reads the vehicle_centric_pin_codes flag from a purchase lock setting object, treating an absent
 * value as false.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Mapper

object JsonObjectToVehicleCentricPinCode : Mapper<JsonObject, Boolean> {

    override fun mapFrom(obj: JsonObject): Boolean = obj
        .getOrNull("vehicle_centric_pin_codes")
        ?.asBoolean
        ?: false
}
