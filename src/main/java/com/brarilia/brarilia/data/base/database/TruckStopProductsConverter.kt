/*
 * Lets Room keep a ProductEntity list in one column. Gson writes the list as JSON text and reads
 * that text back into a list.
 */
package com.brarilia.brarilia.data.base.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity

class TruckStopProductsConverter {

    @TypeConverter
    fun fromProductsList(value: List<ProductEntity>): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toProductsList(value: String): List<ProductEntity> {
        return try {
            val gson = Gson()
            // The TypeToken subclass keeps the list's element type, which erasure would otherwise
            // drop.
            val listType = object : TypeToken<List<ProductEntity>>() {}.type
            gson.fromJson(value, listType)
        } catch (ex: Exception) {
            emptyList()
        }
    }
}
