/*
 * Input pairing filter options with a FuelSearchResult route; data class equality compares both
 * fields, so the order of the options matters.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.FilterOption

import com.brarilia.brarilia.fuelsearch.model.FuelSearchResult

data class SucceedSearch(val options: List<FilterOption>,
                val route: FuelSearchResult): FuelSearchInput()
