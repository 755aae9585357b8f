/*
 * Carries the optional user token and uid used to fetch parameters.
 */
package com.brarilia.brarilia.domain.parameters.repository.parameters

data class GetParametersParams(
    val userToken: String? = null,
    val uid: String? = null,
)
