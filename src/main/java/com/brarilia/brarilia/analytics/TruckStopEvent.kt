/*
 * Truck stop event that carries the store id, name and state.
 */
package com.brarilia.brarilia.analytics

class TruckStopEvent(val storeId: String, val storeName: String, val state: String) :
    AnalyticsErrorEvent("Truck stop")
