/*
 * Holds a truck stop ID, an incorrect flag, and a date kept as a String.
 */
package com.brarilia.brarilia.domain.checkout.usecase.params

data class IncorrectPriceReportParams(val truckStopId: String, val isIncorrect: Boolean, val date: String)
