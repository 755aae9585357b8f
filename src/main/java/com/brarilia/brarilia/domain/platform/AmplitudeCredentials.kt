/*
 * Holds the Amplitude API key and experiments client ID together.
 */
package com.brarilia.brarilia.domain.platform

data class AmplitudeCredentials(
    val amplitudeApiKey: String,
    val experimentsClientId: String
)
