/*
 * Wraps an EncryptedSharedPreferences store behind SharedPreferencesManager so that each read and
 * write returns a Result instead of a raw value. Apart from getRawStringProperty and
 * deleteProperty, each method calls a single store method inside try. A true write or non-null
 * read becomes Success, while a false write, a null read or any caught exception becomes Failure
 * with a DataStorageError. Callers therefore cannot tell a missing key from a storage exception.
 * The int and float methods share this handling through readProperty and saveProperty, and the
 * older methods repeat it inline. The class keeps no state of its own beyond the store it is
 * given.
 */
package com.brarilia.brarilia.data.preferences

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer

/**
 * The store is passed in rather than created here, so the instance and its encryption setup belong
 * to whoever builds this manager.
 */
class EncryptedSharedPreferencesManager(
    private val sharedPreferences: EncryptedSharedPreferences
) : SharedPreferencesManager {
    override fun saveLongProperty(key: String, value: Long): Result<Boolean> {
        return try {
            // The store reports success as a Boolean, and false is turned into a Failure rather
            // than being passed back as Success(false).
            val success = sharedPreferences.putLong(key, value)
            if (success) {
                Result.Success(success)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while saving property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun getLongProperty(key: String): Result<Long> {
        return try {
            // There is no default for longs. A null from the store becomes a Failure, so a caller
            // wanting a fallback must map the Failure itself.
            val value = sharedPreferences.getLong(key)
            if (value != null) {
                Result.Success(value)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while fetching property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun saveStringProperty(key: String, value: String?): Result<Boolean> {
        return try {
            // A null value is handed to putString unchanged, so what storing null does is decided
            // by the store.
            val success = sharedPreferences.putString(key, value)
            if (success) {
                Result.Success(success)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while saving property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun saveBooleanProperty(key: String, value: Boolean): Result<Boolean> {
        return try {
            val success = sharedPreferences.putBoolean(key, value)
            if (success) {
                Result.Success(success)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while saving property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun <T> saveObjectProperty(key: String, value: T): Result<Boolean> {
        return try {
            // The value is serialized to JSON by the store. It should be read back with one of the
            // Class or Type overloads of getObjectProperty, not the KSerializer one.
            val success = sharedPreferences.putObjectAsJson(key, value)
            if (success) {
                Result.Success(success)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while saving property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun getStringProperty(key: String): Result<String> {
        return try {
            val value = sharedPreferences.getString(key)
            if (value != null) {
                Result.Success(value)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while fetching property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun getBooleanProperty(key: String, defaultVal: Boolean): Result<Boolean> {
        return try {
            // defaultVal goes to the store, which decides when it applies; the null check only
            // matters if the store still returns null.
            val value = sharedPreferences.getBoolean(key, defaultVal)
            if (value != null) {
                Result.Success(value)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while fetching property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun <T> getObjectProperty(key: String, class_: Class<T>): Result<T> {
        return try {
            // The Class overload suits non-generic types. For a generic such as List<Foo>, the
            // erased class loses the element type, so the Type overload below is needed.
            val value = sharedPreferences.getObjectFromJson(key, class_)
            if (value != null) {
                Result.Success(value)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while fetching property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun <T> getObjectProperty(key: String, type: Type): Result<T> {
        return try {
            // A Type such as object : TypeToken<List<Foo>>() {}.type keeps the generic element
            // type for parsing. T is not checked against it, so a mismatch shows up only when the
            // caller uses the value.
            val value = sharedPreferences.getObjectFromJson<T>(key, type)
            if (value != null) {
                Result.Success(value)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while fetching property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    /**
     * Like the preferences' own getString: null when absent, exceptions reach the caller.
     */
    override fun getRawStringProperty(key: String): String? = sharedPreferences.getString(key)

    /**
     * These one-liners get the same Success or Failure handling as the inline methods, through
     * readProperty and saveProperty.
     */
    override fun getIntProperty(key: String): Result<Int> = readProperty { sharedPreferences.getInt(key) }

    override fun getFloatProperty(key: String): Result<Float> = readProperty { sharedPreferences.getFloat(key) }

    override fun saveIntProperty(key: String, value: Int): Result<Boolean> =
        saveProperty { sharedPreferences.putInt(key, value) }

    override fun saveFloatProperty(key: String, value: Float): Result<Boolean> =
        saveProperty { sharedPreferences.putFloat(key, value) }

    /**
     * A null read and a thrown exception give the same DataStorageError, as in getLongProperty.
     */
    private fun <T : Any> readProperty(read: () -> T?): Result<T> = try {
        // Because T is bounded by Any, a Success always holds a non-null value, and a null from
        // read falls to the elvis branch.
        read()?.let { Result.Success(it) }
            ?: Result.Failure(Error.DataStorageError("Something went wrong while fetching property value"))
    } catch (exception: Exception) {
        Result.Failure(Error.DataStorageError("Something went wrong while fetching property value"))
    }

    /**
     * A false return from the store becomes a Failure, as in saveLongProperty.
     */
    private fun saveProperty(save: () -> Boolean): Result<Boolean> = try {
        // Success always carries true here, since a false from save leads to the Failure branch.
        if (save()) Result.Success(true)
        else Result.Failure(Error.DataStorageError("Something went wrong while saving property value"))
    } catch (exception: Exception) {
        Result.Failure(Error.DataStorageError("Something went wrong while saving property value"))
    }

    /**
     * For values whose class needs its own deserializer, such as a sealed type stored as JSON.
     */
    override fun <T> getObjectProperty(key: String, clazz: Class<T>, deserializer: JsonDeserializer<T>?): Result<T> {
        return try {
            // A null deserializer is passed on to the store, which decides what parsing to use
            // without one.
            val value = sharedPreferences.getObjectFromJson(key, clazz, deserializer)
            if (value != null) {
                Result.Success(value)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while fetching property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    /**
     * Reads a value saved with the kotlinx serializer overload of saveObjectProperty.
     */
    override fun <T> getObjectProperty(key: String, serializer: KSerializer<T>): Result<T> {
        return try {
            val value = sharedPreferences.loadFromPrefs(key, serializer)
            if (value != null) {
                Result.Success(value)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while fetching property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while fetching property value")
            )
        }
    }

    override fun <T> saveObjectProperty(key: String, value: T, serializer: KSerializer<T>): Result<Boolean> {
        return try {
            // The same KSerializer must be given when reading this key back, or decoding can fail
            // and surface as a DataStorageError.
            val success = sharedPreferences.saveToPrefs(key, value, serializer)
            if (success) {
                Result.Success(success)
            } else {
                Result.Failure(
                    Error.DataStorageError("Something went wrong while saving property value")
                )
            }
        } catch (exception: Exception) {
            Result.Failure(
                Error
                    .DataStorageError("Something went wrong while saving property value")
            )
        }
    }

    override fun deleteProperty(key: String): Result<Boolean> {
        // Unlike the other writes, this call is outside any try, so an exception from delete
        // reaches the caller instead of becoming a Failure.
        val success = sharedPreferences.delete(key)

        return if (success) {
            Result.Success(success)
        } else {
            Result.Failure(
                Error.DataStorageError("Something went wrong while deleting property")
            )
        }
    }
}
