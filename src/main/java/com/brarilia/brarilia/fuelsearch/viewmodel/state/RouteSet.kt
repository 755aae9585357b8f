/*
 * Action carrying a route polyline UI model; it is compared by identity.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.maps.model.RoutePolylineUiModel

class RouteSet(val route: RoutePolylineUiModel): FuelSearchAction()
