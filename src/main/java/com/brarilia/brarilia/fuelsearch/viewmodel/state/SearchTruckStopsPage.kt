/*
 * Page of untyped searched truck stops; endOfPagination is forwarded to the superclass.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

class SearchTruckStopsPage(val truckStops: List<*>, endOfPagination: Boolean): androidx.paging.l0(endOfPagination)
