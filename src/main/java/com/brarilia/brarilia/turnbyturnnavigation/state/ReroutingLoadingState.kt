package com.brarilia.brarilia.turnbyturnnavigation.state

/** A route is being requested (the preview shows its progress). */
object ReroutingLoadingState : RouteState()
