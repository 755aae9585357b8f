/*
 * Gives the RecyclerView a vertical LinearLayoutManager and adds a divider decoration between
 * rows, drawn with the given drawable.
 */
package com.brarilia.brarilia.extensions.widget

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupSimpleHorizontalDivider(@DrawableRes dividerDrawable: Int) {
    layoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // If the drawable resolves to null, the decoration keeps its default divider.
    ContextCompat.getDrawable(context, dividerDrawable)?.let { decoration.setDrawable(it) }
    // Each call adds another decoration, so repeated calls stack dividers.
    addItemDecoration(decoration)
}
