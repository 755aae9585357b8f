/*
 * Turns a parking status entity into a JSON string with Gson and back again, so it can be kept in
 * a text column. On read, text that Gson cannot parse returns null instead of throwing.
 */
package com.brarilia.brarilia.data.base.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity

class ParkingStatusConverter {

    @TypeConverter
    fun fromParkingStatus(value: ParkingStatusEntity): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toParkingStatusStatus(value: String): ParkingStatusEntity? {
        val gson = Gson()
        return try {
            // The TypeToken gives Gson the target class at runtime so it knows what object to
            // build.
            val type = object : TypeToken<ParkingStatusEntity>() {}.type
            gson.fromJson(value, type)
        } catch (e: Exception) {
            null
        }
    }
}
