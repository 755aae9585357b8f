/*
 * Holds three integers, upper, lower and value, convertible with kotlinx.serialization.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming one changes the encoded format.
 */
@Serializable
internal data class ResponseTime(
    val upper: Int,
    val lower: Int,
    val value: Int
)
