/*
 * Adapter callback event carrying the view holder of a long-pressed row.
 */
package com.brarilia.brarilia.route.view.adapter

import androidx.recyclerview.widget.RecyclerView

data class OnLongPressed(
    val viewHolder: RecyclerView.ViewHolder
) : RouteAdapterBase()
