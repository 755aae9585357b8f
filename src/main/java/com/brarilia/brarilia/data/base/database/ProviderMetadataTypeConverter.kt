/*
 * Stores provider metadata objects and Plaid objects as JSON strings through Gson, with one writer
 * and one reader for each type. Readers catch any parse exception and return null, so a damaged
 * stored value becomes a missing object rather than a crash. Writers accept only non-null values.
 */
package com.brarilia.brarilia.data.base.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.payment.methods.entity.Plaid
import com.brarilia.brarilia.domain.payment.methods.entity.ProviderMetadata

class ProviderMetadataTypeConverter {
    @TypeConverter
    fun from(value: ProviderMetadata): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun to(value: String): ProviderMetadata? {
        // A fresh Gson is built on each call, so no state carries over between conversions.
        val gson = Gson()
        return try {
            val type = object : TypeToken<ProviderMetadata>() {}.type
            gson.fromJson(value, type)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun fromPlaid(value: Plaid): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toPlaid(value: String): Plaid? {
        val gson = Gson()
        return try {
            val type = object : TypeToken<Plaid>() {}.type
            gson.fromJson(value, type)
        } catch (e: Exception) {
            null
        }
    }
}
