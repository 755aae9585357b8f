/*
 * Supplies the authorization token for Google API calls through ApiCredentialsManager by returning
 * a fixed string.
 */
package com.brarilia.brarilia.data.geoservices.datasource.remote.authentication

import com.brarilia.brarilia.data.networking.ApiCredentialsManager

class DefaultGoogleCredentialsManager : ApiCredentialsManager {

    override fun getAuthorizationToken(): String {
        return "YOUR_GOOGLE_API_KEY"
    }
}
