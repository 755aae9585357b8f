package com.brarilia.brarilia.data.preferences

import com.google.gson.JsonDeserializer
import com.brarilia.brarilia.domain.base.Result
import kotlinx.serialization.KSerializer
import java.lang.reflect.Type

/**
 * Preference access that wraps each outcome in a Result, except getRawStringProperty, which
 * returns a plain nullable string. Default argument values declared here apply to every
 * implementation, because overrides cannot redeclare them. getBooleanProperty falls back to false,
 * and the deserializer is null unless one is given. A call to getObjectProperty with only a key
 * and a class binds to the two-argument overload, not the one with the optional deserializer.
 * Values saved through the KSerializer overload should be read through the KSerializer getter, and
 * Gson-written values through the Type or Class getters, so both sides use the same JSON mapping.
 */
interface SharedPreferencesManager {

    /**
     * Saves a [String] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [String] value associated with the key
     */
    fun saveStringProperty(key: String, value: String?): Result<Boolean>

    /**
     * Retrieves an item from [SharedPreferences] returned as a [String] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see deleteProperty
     */
    fun getStringProperty(key: String): Result<String>

    /**
     * Retrieves an item from [SharedPreferences] returned as a [String] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key] or null if not available
     * @see deleteProperty
     */
    fun getRawStringProperty(key: String): String?

    /**
     * Saves a [Any], [Boolean], [Int] or other object as json property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Any], [Boolean], [Int] or other object value associated with the key
     */
    fun <T> saveObjectProperty(key: String, value: T): Result<Boolean>

    /**
     * Retrieves an item from [SharedPreferences] returned as a [T] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see deleteProperty
     */
    fun <T> getObjectProperty(key: String, type: Type): Result<T>

    /**
     * Saves a [Any], [Boolean], [Int] with a [KSerializer] as json property to [SharedPreferences].
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Any], [Boolean], [Int] or other object value associated with the key
     * @param serializer the json serializer for the type
     */
    fun <T> saveObjectProperty(
        key: String,
        value: T,
        serializer: kotlinx.serialization.KSerializer<T>
    ): Result<Boolean>

    /**
     * Retrieves an item from [SharedPreferences] using a [KSerializer] returned as a [T] object
     * @param key - the key encoded for the property in which to get
     * @param serializer the json serializer for the type
     * @return the value associated to the [key]
     * @see deleteProperty
     */
    fun <T> getObjectProperty(
        key: String,
        serializer: kotlinx.serialization.KSerializer<T>
    ): Result<T>

    /**
     * Retrieves an item from [SharedPreferences] returned as a [T] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see deleteProperty
     */
    fun <T> getObjectProperty(key: String, clazz: Class<T>): Result<T>

    /**
     * Retrieves an item from [SharedPreferences] returned as a [T] object
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see deleteProperty
     */
    fun <T> getObjectProperty(key: String, clazz: Class<T>, deserializer: JsonDeserializer<T>? = null): Result<T>

    /**
     * Retrieves an item from [SharedPreferences] returned as [Long] value type
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see deleteProperty
     */
    fun getLongProperty(key: String): Result<Long>

    /**
     * Retrieves an item from [SharedPreferences] returned as [Int] value type
     * @param key - the key encoded for the property in which to get
     * @return the value associated to the [key]
     * @see deleteProperty
     */
    fun getIntProperty(key: String): Result<Int>

    /**
     * Saves a [Long] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Long] value associated with the key
     */
    fun saveLongProperty(key: String, value: Long): Result<Boolean>

    /**
     * Saves a [Int] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Int] value associated with the key
     */
    fun saveIntProperty(key: String, value: Int): Result<Boolean>

    /**
     * Saves a [Float] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Float] value associated with the key
     */
    fun saveFloatProperty(key: String, value: Float): Result<Boolean>

    /**
     * Saves a [Boolean] property to [SharedPreferences]
     * @param key - the key to use when saving, can be thought of as the properties name
     * @param value - the [Boolean] value associated with the key
     */
    fun saveBooleanProperty(key: String, value: Boolean): Result<Boolean>

    /**
     * Deletes an item from [SharedPreferences] with the associated [key]
     * @param key - the key encoded for the property in which to delete
     */
    fun deleteProperty(key: String): Result<Boolean>

    /**
     * Returns the value of a key as a float
     */
    fun getFloatProperty(key: String): Result<Float>

    /**
     * Returns the value of a key as a boolean
     */
    fun getBooleanProperty(key: String, defaultVal: Boolean = false): Result<Boolean>
}
