/*
 * Page of untyped place items; endOfPagination goes only to the superclass constructor.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

class NearbyPlacesPage(val places: List<*>, endOfPagination: Boolean): androidx.paging.l0(endOfPagination)
