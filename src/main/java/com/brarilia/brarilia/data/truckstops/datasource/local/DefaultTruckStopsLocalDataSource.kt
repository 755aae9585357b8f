package com.brarilia.brarilia.data.truckstops.datasource.local

/**
 * Names of the separate stored collections; each list uses its own.
 */
private const val RECENT_COLLECTION = "recent-searched-stops"
private const val RECENT_VISITED_COLLECTION = "recent-visited"
private const val PRICE_REPORTS_COLLECTION = "price-reports"
private const val RECENTLY_VIEWED_COLLECTION = "recently-viewed"
