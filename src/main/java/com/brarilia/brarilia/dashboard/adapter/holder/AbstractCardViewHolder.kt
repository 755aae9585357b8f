/*
 * Base for dashboard card view holders; it exposes the bound root view and shares one view type
 * constant.
 */
package com.brarilia.brarilia.dashboard.adapter.holder

import android.view.View
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

abstract class AbstractCardViewHolder(
    val view: View
) : BindableViewHolder(view) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
