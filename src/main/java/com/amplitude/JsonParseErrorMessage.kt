/*
 * Prefixes a JsonSyntaxException's message by messageType: 0 for webview records, 1 for stored
 * remote config, and any other code for remote config.
 */
package com.amplitude

import com.google.gson.JsonSyntaxException

internal class JsonParseErrorMessage(private val exception: JsonSyntaxException, private val messageType: Int) : Function0<String> {
    override fun invoke(): String {
        return when (messageType) {
            0 -> "[Webview] JSON syntax error in record: ${exception.message}"
            1 -> "Error parsing remote config from storage: ${exception.message}"
            else -> "Error parsing remote config: ${exception.message}"
        }
    }
}
