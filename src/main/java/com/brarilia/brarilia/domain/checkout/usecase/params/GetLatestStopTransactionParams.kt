/*
 * Holds a truck stop ID together with a time given as a Long.
 */
package com.brarilia.brarilia.domain.checkout.usecase.params

data class GetLatestStopTransactionParams(
    val truckStopId: String,
    val time: Long
)
