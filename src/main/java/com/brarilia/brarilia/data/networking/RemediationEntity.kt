/*
 * Holds a single string code received from the network layer.
 */
package com.brarilia.brarilia.data.networking

data class RemediationEntity(val code: String)
