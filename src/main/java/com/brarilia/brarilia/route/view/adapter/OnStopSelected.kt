/*
 * Selection event for the adapter callbacks, holding the stop and its index.
 */
package com.brarilia.brarilia.route.view.adapter

import com.brarilia.brarilia.route.view.NamedItem

data class OnStopSelected(
    val index: Int,
    val stop: NamedItem
) : RouteAdapterBase()
