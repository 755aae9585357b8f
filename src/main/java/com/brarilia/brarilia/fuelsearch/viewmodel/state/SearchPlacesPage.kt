/*
 * Page of untyped searched places; endOfPagination passes straight to the superclass.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

class SearchPlacesPage(val places: List<*>, endOfPagination: Boolean): androidx.paging.l0(endOfPagination)
