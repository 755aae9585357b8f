package com.brarilia.brarilia.data.checkout.datasource.local

/**
 * Collection names for all purchases, the overall latest purchase date, and the latest date per
 * stop.
 */
private const val PURCHASES_COLLECTION = "fuel-purchases"
private const val LATEST_DATE_COLLECTION = "latest-date"
private const val LATEST_BY_STOP_COLLECTION = "latest-date-stop"
