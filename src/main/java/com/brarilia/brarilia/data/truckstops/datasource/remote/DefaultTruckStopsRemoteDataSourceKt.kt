/*
 * Holds query parameter keys for truck stop requests: route origin and destination coordinates in
 * bracketed form, vehicle fuel and service-hour values, and search filters.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote

private const val ORIGIN_LAT = "origin[latitude]"

private const val ORIGIN_LNG = "origin[longitude]"

private const val DEST_LAT = "destination[latitude]"

private const val DEST_LNG = "destination[longitude]"

private const val MAP_MODE = "mode"

private const val MPG = "mpg"

private const val TANK_SIZE = "tank_size"

private const val HOURS_OF_SERVICE_REMAINING = "hours_of_service_remaining"

private const val STARTING_FUEL_TANK_LEVEL = "starting_fuel_tank_level"

private const val LOCATIONS = "locations"

private const val RADIUS = "radius"

private const val STATUS = "status"

private const val PARKING = "parking"

private const val BRAND_PREFERENCES = "brand_preferences"

private const val AMENITY_PREFERENCES = "amenity_preferences"

/**
 * Has the same text as the private key in the dynamic data source, so a change to one must be made
 * in both files.
 */
private const val TRUCK_STOP_IDS = "truck_stop_ids"
