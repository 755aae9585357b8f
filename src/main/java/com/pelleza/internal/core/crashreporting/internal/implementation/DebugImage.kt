/*
 * A serializable record pairing a uuid with a type string that defaults to "proguard"; toString
 * prints both fields in quotes.
 */
package com.pelleza.internal.core.crashreporting.internal.implementation

import java.io.Serializable

internal class DebugImage
@JvmOverloads
constructor(
    val uuid: String,
    val type: String = DEFAULT_TYPE,
) : Serializable {
    override fun toString(): String =
        "DebugImage{" +
            "uuid='" +
            uuid +
            '\'' +
            ", type='" +
            type +
            '\'' +
            '}'

    companion object {
        private const val DEFAULT_TYPE = "proguard"
    }
}
