/*
 * Page of untyped truck stop items; endOfPagination is handed only to the superclass.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

class NearbyTruckStopsPage(val truckStops: List<*>, endOfPagination: Boolean): androidx.paging.l0(endOfPagination)
