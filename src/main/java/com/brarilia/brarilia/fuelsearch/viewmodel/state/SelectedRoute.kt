/*
 * Input wrapping one FuelSearchResult route; as a data class, equality follows that result.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.FuelSearchResult

data class SelectedRoute(val route: FuelSearchResult): FuelSearchInput()
