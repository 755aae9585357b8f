package com.brarilia.brarilia.data.networking.exception

import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.text.Regex
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class FirewallException(
    val response: Response,
) : IOException() {

    /**
     * Captured once when the exception is built, so later reads reflect the request that was
     * blocked.
     */
    val url = response.request.url.toString()

    private fun isPasswordReset() = url.contains("forgot_password")
    fun isLogin() = url.contains("authentication")

    /**
     * Rebuilt on every read, so the request body is serialized again each time.
     */
    val info: Map<String, Any>
        get() = listOf(
            "path" to url,
            "headers" to response.request.headers.toMap(),
            if (isPasswordReset() || isLogin()) {
                // Only password-reset and login requests include their body; other requests report
                // just path and headers.
                response.request.body?.let { body -> "body" to requestBodyToString(body) }
            } else null
        ).filterNotNull().toMap()

    private fun requestBodyToString(requestBody: RequestBody): String {
        val buffer = Buffer()

        requestBody.writeTo(buffer)
        val readUtf8 = buffer.readUtf8()

        var decoded = try {
            // URLDecoder throws IllegalArgumentException on a '%' that is not followed by two hex
            // digits.
            URLDecoder.decode(readUtf8, StandardCharsets.UTF_8.name())
        } catch (e: Exception) {
            // Escape stray '%' characters that are not followed by two hex digits
            val invalidPercentRegex = Regex("%(?![0-9a-fA-F]{2})")
            val fixedString = invalidPercentRegex.replace(readUtf8, "%25")
            URLDecoder.decode(fixedString, StandardCharsets.UTF_8.name())
        }

        // For a JSON body, only the text after the first ':' of the first comma-separated segment
        // is kept, prefixed with "email=".
        if (decoded.startsWith("{\"email\":")) {
            decoded = decoded.split(",").first().substringAfter(":")
            decoded = "email=$decoded"
        }

        return decoded
    }

    companion object {
        const val FIREWALL_MESSAGE = "Firewall rule block"

        /**
         * Checks for non-existence of a "X-Runtime" keyword in the response header.
         */
        fun hasFirewallHeader(response: Response) =
            response.headers["X-Runtime"] == null
    }
}
