/*
 * Converts analytics values to and from JSON strings for the storage layer, finding each class's
 * serializer in the serializers module of the given Json.
 */
package zendesk.analyticskit.android.internal.storage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import zendesk.logger.Logger
import zendesk.storage.android.Serializer

class AnalyticsStorageSerializer(private val json: Json) : Serializer {

    companion object{
        private const val LOG_TAG = "AnalyticsStorageSerializer"
    }

    /**
     * Looks up the serializer for this class in the serializers module of [json].
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Class<T>.serializer(json: Json): KSerializer<T> =
        json.serializersModule.serializer(this) as KSerializer<T>

    override fun <T> deserialize(source: String, type: Class<T>): T? {
        return try {
            json.decodeFromString(
                deserializer = type.serializer(json),
                string = source
            )
        } catch (ex: Exception) {
            // Any failure, such as malformed JSON or a class with no serializer in the module, is
            // logged and returned as null instead of thrown.
            Logger.e(LOG_TAG, ex.message)
            null
        }
    }

    /**
     * Unlike deserialize, errors from serializer lookup or encoding are not caught here and reach
     * the caller.
     */
    override fun <T> serialize(data: T, type: Class<T>): String {
        return json.encodeToString(
            serializer = type.serializer(json),
            value = data
        )
    }
}
