/*
 * Serializes a single spend rule and a spend-rules object to JSON with Gson and reads them back.
 * Each type has its own writer and reader pair, so Room can pick the one matching a field's
 * declared type. Every reader turns a parse failure into null.
 */
package com.brarilia.brarilia.data.base.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.domain.payment.methods.entity.SpendRule
import com.brarilia.brarilia.domain.payment.methods.entity.SpendRules

class SpendRulesTypeConverter {
    @TypeConverter
    fun fromSpendRule(value: SpendRule): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun fromSpendRules(value: SpendRules): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toSpendRule(value: String): SpendRule? {
        val gson = Gson()
        return try {
            // The token's type tells Gson which class to build. Input of the wrong shape, such as
            // a JSON array where an object is expected, makes Gson throw, and the catch below
            // turns that into null.
            val type = object : TypeToken<SpendRule>() {}.type
            gson.fromJson(value, type)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun toSpendRules(value: String): SpendRules? {
        val gson = Gson()
        return try {
            val type = object : TypeToken<SpendRules>() {}.type
            gson.fromJson(value, type)
        } catch (e: Exception) {
            null
        }
    }
}
