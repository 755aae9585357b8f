package com.brarilia.brarilia.domain.experiments.entity

/**
 * Defines the variants for the truck route on mini details experiment
 *
 * Control: hide-truck-route-on-mini-details
 * Show Truck Route: show-truck-route-on-mini-details
 */
sealed class TruckRouteOnMiniDetailsVariantEntity(val value: String) {
    /**
     * Truck route is shown on mini details.
     */
    data object ShowTruckRoute : TruckRouteOnMiniDetailsVariantEntity("show-truck-route-on-mini-details")

    /**
     * Truck route is hidden on mini details.
     */
    data object Control : TruckRouteOnMiniDetailsVariantEntity("hide-truck-route-on-mini-details")
}
