/*
 * Pairs the Pusher API key with the cluster it belongs to.
 */
package com.brarilia.brarilia.domain.platform

data class PusherCredentials(
    val apiKey: String,
    val cluster: String
)
