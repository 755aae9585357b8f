/*
 * Abstract view holder whose subclasses bind an untyped item, plus an optional untyped callback,
 * into their view.
 */
package com.brarilia.brarilia.widget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder(
    view: View,
    viewType: Int = DEFAULT_TYPE
) : RecyclerView.ViewHolder(view) {

    abstract fun bindItem(item: Any?, callback: ((Any?) -> Unit)?)

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
