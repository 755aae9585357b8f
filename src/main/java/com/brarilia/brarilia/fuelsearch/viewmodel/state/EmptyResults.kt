/*
 * Input keyed by routeId; polyline defaults to null and removeExistingContent to false.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.maps.model.RoutePolylineUiModel

data class EmptyResults(val routeId: String, val polyline: RoutePolylineUiModel? = null, val removeExistingContent: Boolean = false): FuelSearchInput()
