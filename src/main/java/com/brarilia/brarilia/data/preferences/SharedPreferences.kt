package com.brarilia.brarilia.data.preferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.lang.reflect.Type

/**
 * Base wrapper over an Android preference store. Subclasses only choose the store; every read and
 * write goes through it.
 */
abstract class SharedPreferences {

    /**
     * Returns an existing [android.content.SharedPreferences] preference class or a default instance
     */
    abstract fun getSharedPreferencesInstance(): android.content.SharedPreferences

    /**
     * Lazy so the subclass override is not called during base-class construction, before subclass
     * fields exist. It is resolved once, on first access, and reused after that.
     */
    private val sharedPreferences: android.content.SharedPreferences by lazy {
        return@lazy getSharedPreferencesInstance()
    }

    /**
     * Saves a [String] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [String] value associated with the key
     */
    fun putString(key: String, value: String?): Boolean {
        // apply() writes to disk in the background and reports no outcome, so the returned true
        // only means the edit was queued.
        sharedPreferences.edit().apply {
            putString(key, value)
            apply()
        }
        return true
    }

    /**
     * Saves a [Any], [Boolean], [Int] or other object as json property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Any], [Boolean], [Int] or other object value associated with the key
     */
    fun <T> putObjectAsJson(key: String, value: T): Boolean {
        // Gson writes a null value as the string "null", so the key is stored rather than removed.
        return putString(key, Gson().toJson(value))
    }

    /**
     * Saves a [Boolean] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Boolean] value associated with the key
     */
    fun putBoolean(key: String, value: Boolean): Boolean {
        sharedPreferences.edit().apply {
            putBoolean(key, value)
            apply()
        }
        return true
    }

    /**
     * Saves a [Int] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Int] value associated with the key
     */
    fun putInt(key: String, value: Int): Boolean {
        sharedPreferences.edit().apply {
            putInt(key, value)
            apply()
        }
        return true
    }

    /**
     * Saves a [Long] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Long] value associated with the key
     */
    fun putLong(key: String, value: Long): Boolean {
        sharedPreferences.edit().apply {
            putLong(key, value)
            apply()
        }
        return true
    }

    /**
     * Saves a [Float] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Float] value associated with the key
     */
    fun putFloat(key: String, value: Float): Boolean {
        sharedPreferences.edit().apply {
            putFloat(key, value)
            apply()
        }
        return true
    }

    /**
     * Retrieves an item from [SharedPreferences] returned as a [String] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see delete
     */
    fun getString(key: String): String? {
        return try {
            // A missing key gives null. So does a key holding a non-string value, because the type
            // mismatch is thrown and caught here.
            sharedPreferences.getString(key, null)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Retrieves an item from [SharedPreferences] returned as a [T] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see delete
     */
    fun <T> getObjectFromJson(key: String, clazz: Class<T>): T? {
        return try {
            // A missing key gives a null string, which Gson turns into a null result. Malformed
            // JSON also ends as null through the catch.
            Gson().fromJson(getString(key), clazz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Retrieves an item from [SharedPreferences] returned as a [T] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see delete
     */
    fun <T> getObjectFromJson(key: String, type: Type): T? {
        return try {
            Gson().fromJson<T>(getString(key), type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Retrieves an item from [SharedPreferences] returned as a [T] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see delete
     */
    fun <T> getObjectFromJson(
        key: String,
        clazz: Class<T>,
        deserializer: JsonDeserializer<T>? = null
    ): T? {
        // Calls that pass only a key and a class resolve to the two-argument overload above,
        // because Kotlin prefers the candidate that needs no default values.
        return try {
            val gson = GsonBuilder()
                .registerTypeAdapter(clazz, deserializer)
                .create()
            gson.fromJson(getString(key), clazz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Retrieves an item from [SharedPreferences] returned as [Long] value type
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see delete
     */
    fun getLong(key: String): Long? {
        return try {
            // A missing key reads as 0, the same as a stored 0. Null comes back only when the read
            // throws, for example when the key holds another type. getInt and getFloat behave the
            // same way.
            sharedPreferences.getLong(key, 0)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Retrieves an item from [SharedPreferences] returned as [Int] value type
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see delete
     */
    fun getInt(key: String): Int? {
        return try {
            sharedPreferences.getInt(key, 0)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Retrieves an item from [SharedPreferences] returned as [Float] value type
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see delete
     */
    fun getFloat(key: String): Float? {
        return try {
            sharedPreferences.getFloat(key, 0f)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Retrieves an item from [SharedPreferences] returned as [Boolean] value type
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see delete
     */
    fun getBoolean(key: String, defaultVal: Boolean = false): Boolean? {
        return try {
            // Unlike the other getters, a failed read returns defaultVal instead of null, so this
            // never yields null.
            sharedPreferences.getBoolean(key, defaultVal)
        } catch (e: Exception) {
            defaultVal
        }
    }

    /**
     * Deletes an item from [SharedPreferences] with the associated [key]
     * @param key - the key encoded for the property in which to delete
     */
    fun delete(key: String): Boolean {
        return try {
            // Removing an absent key does nothing. True means only that the removal was queued.
            val editor = sharedPreferences.edit()
            editor.remove(key)
            editor.apply()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Encodes with kotlinx.serialization's default Json rather than Gson. Read the value back with
     * loadFromPrefs and the same serializer.
     */
    fun <T> saveToPrefs(key: String, value: T, serializer: KSerializer<T>): Boolean {
        val encoded = Json.encodeToString(serializer, value)
        return putString(key, encoded)
    }

    fun <T> loadFromPrefs(key: String, serializer: KSerializer<T>): T? {
        // A missing key gives null. A decoding error is not caught here and reaches the caller,
        // unlike the Gson getters.
        val encoded = getString(key) ?: return null
        return Json.decodeFromString(serializer, encoded)
    }
}
