package com.brarilia.brarilia.location

import com.brarilia.brarilia.location.adapter.LocationAdapterBase

/**
 * What the location list reports when a row is picked: the row's result (my location, a place, a
 * truck stop or anywhere).
 */
typealias LocationSearchHandler = (LocationAdapterBase) -> Unit
