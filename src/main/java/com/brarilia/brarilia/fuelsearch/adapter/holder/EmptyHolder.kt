/*
 * Holder for a static header row. Its bind only casts the item to AmenityFilterHeader, so a wrong
 * item type throws ClassCastException.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import com.brarilia.brarilia.fuelsearch.model.AmenityFilterHeader
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class EmptyHolder(view: View) : BindableViewHolder(view) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as AmenityFilterHeader
    }
}
