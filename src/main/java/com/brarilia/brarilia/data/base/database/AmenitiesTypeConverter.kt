/*
 * Converts a list of amenity entities to a JSON string with Gson so the list fits in one text
 * column. On read, text that Gson cannot parse comes back as an empty list.
 */
package com.brarilia.brarilia.data.base.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity

class AmenitiesTypeConverter {

    @TypeConverter
    fun fromAmenitiesList(value: List<AmenityEntity>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toAmenitiesList(value: String): List<AmenityEntity> {
        val gson = Gson()
        return try {
            // The anonymous TypeToken keeps the list's element type at runtime, which a plain List
            // class reference would lose to erasure.
            val type = object : TypeToken<List<AmenityEntity>>() {}.type
            gson.fromJson(value, type)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
