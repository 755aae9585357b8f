package com.brarilia.brarilia.route.adapter

import com.brarilia.brarilia.route.model.RouteSearchUiModel

/**
 * @property searchRoute [RouteSearchUiModel] containing the searched route
 */
data class SelectionAction(val searchRoute: RouteSearchUiModel)
