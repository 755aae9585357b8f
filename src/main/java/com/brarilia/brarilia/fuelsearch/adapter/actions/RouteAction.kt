/*
 * Carries a RouteItem as an Action typed by RouteItem.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.RouteItem

class RouteAction(val route: RouteItem) : Action<RouteItem>
