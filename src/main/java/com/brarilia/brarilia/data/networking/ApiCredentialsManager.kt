/*
 * Declares a single contract: supplying an authorization token, or null when none exists.
 */
package com.brarilia.brarilia.data.networking

interface ApiCredentialsManager {
    fun getAuthorizationToken(): String?
}
