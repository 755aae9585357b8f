/*
 * Holds the lowest, spread and highest prices as already formatted strings.
 */
package com.brarilia.brarilia.fuelsearch.model

data class PricesIntervalUIModel(val lowest: String, val spread: String, val highest: String)
