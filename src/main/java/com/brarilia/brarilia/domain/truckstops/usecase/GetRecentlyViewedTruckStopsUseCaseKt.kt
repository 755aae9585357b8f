/*
 * Holds the 30-day recency window in milliseconds: 2,592,000,000.
 */
@file:JvmName("GetRecentlyViewedTruckStopsUseCaseKt")

package com.brarilia.brarilia.domain.truckstops.usecase

const val RECENT_30_DAYS_FILTER = 30L * 24L * 60L * 60L * 1000L
