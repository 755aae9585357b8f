package com.dalratix.idplus.device.internal.api

import java.net.HttpURLConnection
import java.net.URL

/** Posts JSON to the device service at baseUrl; returns the HTTP status. */
internal class ApiClient(private val baseUrl: String) {
    fun post(path: String, token: String, json: String): Int {
        val connection = URL(baseUrl.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
            return connection.responseCode
        } finally {
            connection.disconnect()
        }
    }
}

/** Hands out the client for the current session, or null before one exists. */
internal fun interface ApiClientProvider {
    fun get(): ApiClient?
}
