/*
 * Input for the subscription use case: station id, and true to subscribe.
 */
package com.brarilia.brarilia.domain.weighstations.usecase

data class UpdateSubscriptionParams(
    val weighStationId: String,
    val subscribe: Boolean
)
