package com.brarilia.brarilia.route.model

/** The "recent routes" header above the route searches. */
object RecentRouteItem : RouteItem() {
    override fun getTitle(): String = "recent-routes"
}
