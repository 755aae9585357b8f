/*
 * Reads and writes enum constants as name strings: serialize writes the constant's name in
 * lowercase, and deserialize matches the decoded text against constant names ignoring case. Names
 * that match nothing resolve to unknownValue instead of failing. A decoder that isn't a j, or an
 * element that isn't a v with c set, is logged and thrown as a SerializationException.
 */
package zendesk.core.android.internal.serializer

import android.util.Log

import io.embrace.android.embracesdk.internal.injection.f1

import kotlinx.serialization.SerializationException
import kotlinx.serialization.d
import kotlinx.serialization.descriptors.e
import kotlinx.serialization.descriptors.g
import kotlinx.serialization.encoding.c
import kotlinx.serialization.json.j
import kotlinx.serialization.json.k
import kotlinx.serialization.json.v

internal class EnumSerializer<T : Enum<T>>(
    private val enumType: Array<T>,
    private val unknownValue: T
) : d<T> {

    companion object {
        private const val LOG_TAG = "EnumSerializer"
        private const val EXPECTED_JSON_DECODER_FAILURE = "Expected JsonDecoder"
        private const val JSON_STRING_DESERIALIZATION_FAILURE = "Failed to deserialize JSON string"
    }

    override val descriptor: g
        get() = f1.c(
            /* serialName = */ enumType::class.java.name,
            e.j
        )

    override fun deserialize(decoder: c): T {
        val jsonDecoder = decoder as? j ?: run {
            Log.e(LOG_TAG, EXPECTED_JSON_DECODER_FAILURE)
            throw SerializationException(EXPECTED_JSON_DECODER_FAILURE)
        }
        val element = jsonDecoder.i()

        if (element is v && element.c) {
            // Because the match ignores case, "SENT" and "sent" both resolve to a constant SENT; a
            // name with no match returns unknownValue.
            return enumType.find { it.name.equals(element.a, true) } ?: unknownValue
        } else {
            Log.e(LOG_TAG, JSON_STRING_DESERIALIZATION_FAILURE)
            throw SerializationException(JSON_STRING_DESERIALIZATION_FAILURE)
        }
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.d, value: T) {
        // A constant IN_PROGRESS is written as "in_progress", and deserialize reads it back
        // through the case-insensitive match.
        encoder.r(value.name.lowercase())
    }
}
