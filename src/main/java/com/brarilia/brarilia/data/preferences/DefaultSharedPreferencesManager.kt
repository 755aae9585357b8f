/*
 * Adapts the store abstraction in SharedPreferences to the domain Result type, so callers get
 * Success or a DataStorageError failure instead of raw values and exceptions. Most getters wrap
 * the store call in try/catch. A null read becomes a failure with no cause, and a thrown exception
 * becomes a failure that carries it. Save methods wrap the store's Boolean return in Success.
 * getRawStringProperty and the KSerializer getter do not catch anything.
 */
package com.brarilia.brarilia.data.preferences

import com.google.gson.JsonDeserializer
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import kotlinx.serialization.KSerializer
import java.lang.reflect.Type

/**
 * Every failure built here shares this message, so only the attached exception, when present,
 * tells causes apart.
 */
private const val DEFAULT_DATA_ERROR_MSG = "Something went wrong while fetching property value"

class DefaultSharedPreferencesManager(private val sharedPreferences: SharedPreferences) : SharedPreferencesManager {
    override fun getBooleanProperty(key: String, defaultVal: Boolean): Result<Boolean> {
        return try {
            // defaultVal is forwarded to the store lookup, unlike the other primitive getters,
            // which take only a key.
            val savedVal = sharedPreferences.getBoolean(key, defaultVal)
            if (savedVal != null) Result.Success(savedVal)
            else getDefaultDataStorageFailure()
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun getFloatProperty(key: String): Result<Float> {
        return try {
            // A null from the store yields a failure without a cause, and an exception yields a
            // failure with that exception.
            val savedVal = sharedPreferences.getFloat(key)
            if (savedVal != null) Result.Success(savedVal)
            else getDefaultDataStorageFailure()
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun getIntProperty(key: String): Result<Int> {
        return try {
            val savedVal = sharedPreferences.getInt(key)
            if (savedVal != null) Result.Success(savedVal)
            else getDefaultDataStorageFailure()
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun getLongProperty(key: String): Result<Long> {
        return try {
            val savedVal = sharedPreferences.getLong(key)
            if (savedVal != null) Result.Success(savedVal)
            else getDefaultDataStorageFailure()
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    /**
     * Returns the nullable value directly, with no Result wrapper and no try/catch, so store
     * exceptions reach the caller.
     */
    override fun getRawStringProperty(key: String): String? {
        return sharedPreferences.getString(key)
    }

    override fun getStringProperty(key: String): Result<String> {
        return try {
            val savedVal = sharedPreferences.getString(key)
            if (savedVal != null) Result.Success(savedVal)
            else getDefaultDataStorageFailure()
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun saveBooleanProperty(key: String, value: Boolean): Result<Boolean> {
        return try {
            // Success holds whatever putBoolean returns, so Success(false) is possible; callers
            // must read the value, not only the Result type.
            Result.Success(sharedPreferences.putBoolean(key, value))
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun saveFloatProperty(key: String, value: Float): Result<Boolean> {
        return try {
            Result.Success(sharedPreferences.putFloat(key, value))
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun saveIntProperty(key: String, value: Int): Result<Boolean> {
        return try {
            Result.Success(sharedPreferences.putInt(key, value))
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun saveLongProperty(key: String, value: Long): Result<Boolean> {
        return try {
            Result.Success(sharedPreferences.putLong(key, value))
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun saveStringProperty(key: String, value: String?): Result<Boolean> {
        return try {
            // A null value is passed through to putString as is.
            Result.Success(sharedPreferences.putString(key, value))
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun deleteProperty(key: String): Result<Boolean> {
        return try {
            // As with the saves, Success wraps the store's own Boolean result.
            Result.Success(sharedPreferences.delete(key))
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun <T> getObjectProperty(key: String, clazz: Class<T>): Result<T> {
        return try {
            // Reads the stored JSON through the store's Gson-based helper; a null result becomes a
            // cause-less failure.
            val savedVal = sharedPreferences.getObjectFromJson(key, clazz)
            if (savedVal != null) Result.Success(savedVal)
            else getDefaultDataStorageFailure()
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun <T> getObjectProperty(key: String, clazz: Class<T>, deserializer: JsonDeserializer<T>?): Result<T> {
        return try {
            // The deserializer is nullable and is handed to the store unchanged.
            val savedVal = sharedPreferences.getObjectFromJson(key, clazz, deserializer)
            if (savedVal != null) Result.Success(savedVal)
            else getDefaultDataStorageFailure()
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun <T> getObjectProperty(key: String, type: Type): Result<T> {
        return try {
            // Takes a reflect Type so generic targets such as lists can be read; T is not checked
            // against that Type by the compiler.
            val savedVal = sharedPreferences.getObjectFromJson<T>(key, type)
            if (savedVal != null) Result.Success(savedVal)
            else getDefaultDataStorageFailure()
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun <T> getObjectProperty(key: String, serializer: KSerializer<T>): Result<T> {
        // Unlike the other getters, this one neither catches exceptions nor checks for null. The
        // unchecked cast is erased at runtime, so a null load comes back inside Success.
        val savedVal = sharedPreferences.loadFromPrefs<T>(key, serializer)
        @Suppress("UNCHECKED_CAST")
        return Result.Success(savedVal as T)
    }

    override fun <T> saveObjectProperty(key: String, value: T): Result<Boolean> {
        return try {
            // Serializes through the store's JSON helper; the Boolean it returns becomes the
            // Success value.
            val stored = sharedPreferences.putObjectAsJson(key, value)
            Result.Success(stored)
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }

    override fun <T> saveObjectProperty(key: String, value: T, serializer: KSerializer<T>): Result<Boolean> {
        return try {
            // Uses the kotlinx serializer path, the counterpart of the KSerializer getter above.
            val stored = sharedPreferences.saveToPrefs(key, value, serializer)
            Result.Success(stored)
        } catch (e: Exception) {
            getDefaultDataStorageFailure(e)
        }
    }


    /**
     * Public, so other code can build the same failure shape. A non-null exception is attached as
     * the cause.
     */
    fun getDefaultDataStorageFailure(exception: Exception? = null): Result.Failure {
        return if (exception != null) {
            Result.Failure(Error.DataStorageError(DEFAULT_DATA_ERROR_MSG, exception))
        } else {
            Result.Failure(Error.DataStorageError(DEFAULT_DATA_ERROR_MSG))
        }
    }
}
