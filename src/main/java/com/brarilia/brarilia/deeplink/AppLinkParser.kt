package com.brarilia.brarilia.deeplink

import android.content.Intent
import android.net.Uri
import com.brarilia.brarilia.domain.applinks.AppLinkEntity
import com.brarilia.brarilia.domain.applinks.AppLinkRouteStop
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The app link that an intent's URL names, as AppLinksActivity.createIntent and
 * AppLinkEntity.getDefinition write it: https://<deep_link_host>/<key>?id=<id>, the key also
 * standing after '#'. The query carries the link's values: id, token, and for a route its stops
 * (a JSON list of AppLinkRouteStop) and preferences. Null for an intent without a URL or with an
 * unknown key.
 */
fun Intent.toAppLinkEntity(): AppLinkEntity? {
    val uri = data ?: return null
    val key = uri.fragment?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment ?: return null
    val id = uri.getQueryParameter("id")
    val token = uri.getQueryParameter("token")
    return when (key) {
        "nav_preview" -> AppLinkEntity.NavigationPreview(uri.routeStops())
        "route_search" -> AppLinkEntity.RouteSearch(
            stops = uri.routeStops(),
            tankSize = uri.getQueryParameter("tank_size")?.toIntOrNull(),
            truckMpg = uri.getQueryParameter("truck_mpg")?.toFloatOrNull(),
            hoursOfService = uri.getQueryParameter("hours_of_service")?.toIntOrNull(),
            tankLevel = uri.getQueryParameter("tank_level"),
            amenities = uri.listParameter("amenities"),
            brands = uri.listParameter("brands"),
        )
        "truck_stop" -> AppLinkEntity.TruckStop(id)
        "tsd_parking_submission" -> AppLinkEntity.TruckStopParking(id)
        "weigh_station" -> AppLinkEntity.WeighStation(id)
        "receipt" -> AppLinkEntity.Receipt(id)
        "forgot_password" -> AppLinkEntity.ForgotPassword(token)
        "magic_link" -> AppLinkEntity.MagicLink(token)
        else -> LINKS.firstOrNull { it.key == key }
    }
}

/** The links that carry no values, each a single object. */
private val LINKS = listOf(
    AppLinkEntity.AddFunds, AppLinkEntity.AddPayment, AppLinkEntity.ChatSupport,
    AppLinkEntity.Dashboard, AppLinkEntity.FindFuel, AppLinkEntity.InviteFriends,
    AppLinkEntity.GetReport, AppLinkEntity.HowItWorks, AppLinkEntity.Intercom,
    AppLinkEntity.Notifications, AppLinkEntity.Plaid, AppLinkEntity.Rewards,
    AppLinkEntity.RoutePlanner, AppLinkEntity.Routes, AppLinkEntity.SpendTab,
    AppLinkEntity.NearbyMapDrawerTab, AppLinkEntity.PopularMapDrawerTab,
    AppLinkEntity.RecentMapDrawerTab, AppLinkEntity.Navigation, AppLinkEntity.More,
    AppLinkEntity.Purchases,
)

private val json = Json { ignoreUnknownKeys = true }

/** The route's stops; a missing or unreadable list gives null. */
private fun Uri.routeStops(): List<AppLinkRouteStop>? =
    getQueryParameter("stops")?.let {
        runCatching { json.decodeFromString(ListSerializer(AppLinkRouteStop.serializer()), it) }.getOrNull()
    }

/** A comma-separated list; blank items are dropped. */
private fun Uri.listParameter(name: String): List<String>? =
    getQueryParameter(name)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
