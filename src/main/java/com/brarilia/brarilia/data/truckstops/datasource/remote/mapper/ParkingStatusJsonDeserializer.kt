/*
 * Gson deserializer that maps a JSON string to a ParkingStatus constant by its upper-cased name.
 * It returns null when the text is null, blank or not a declared constant.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import java.lang.reflect.Type
import java.util.Locale

internal object ParkingStatusJsonDeserializer :
    JsonDeserializer<ParkingStatus> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): ParkingStatus? {
        var parkingStatus: ParkingStatus? = null

        // This is null when no element is supplied.
        val statusString = json?.asString

        if (statusString.isNullOrBlank().not()) {
            try {
                // The text is upper-cased so that "full" and "FULL" resolve alike. No trimming is
                // applied.
                val value = statusString!!.uppercase().uppercase(Locale.ROOT)
                // An unknown name makes valueOf throw. The catch leaves parkingStatus null.
                parkingStatus = ParkingStatus.valueOf(value)
            } catch (ignored: Exception) {
            }
        }

        return parkingStatus
    }
}
