package com.brarilia.brarilia.fuelsearch.adapter

/**
 * The truck stops along the optimized route (listAllTruckStops) under the name the screen uses.
 */
typealias AllTruckStopsAdapter = TruckStopDetailsAdapter
