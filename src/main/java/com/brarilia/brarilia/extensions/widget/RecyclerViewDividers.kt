/*
 * Sets up a RecyclerView as a vertical list and adds a divider decoration whose edges and color
 * come from the bits of buttonNav.
 */
package com.brarilia.brarilia.extensions.widget

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.widget.recyclerview.decoration.DividerDecoration

// Bits of buttonNav: 1 and 2 turn the two divider flags off, 4 selects the default border color.
fun RecyclerView.addDividers(
    @ColorRes dividerColor: Int,
    buttonNav: Int
) {
    val includeTopDivider = (buttonNav and 1) == 0
    val includeBottomDivider = (buttonNav and 2) == 0
    // Example: buttonNav 5 sets bits 1 and 4, so the top divider is off, the bottom divider is on,
    // and the default border color replaces dividerColor.
    val colorId =
        if ((buttonNav and 4) != 0) R.color.colors_border_default_primary else dividerColor
    this.layoutManager = LinearLayoutManager(context)
        .apply { orientation = RecyclerView.VERTICAL }
    // Each call adds another decoration, and the layout manager set above replaces any earlier
    // one.
    addItemDecoration(DividerDecoration(colorId, includeTopDivider, includeBottomDivider))
}
