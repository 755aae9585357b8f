/*
 * Holder for the recent searches header. Bind only casts the item to RecentSearchesHeaderModel, so
 * a wrong type throws ClassCastException.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import com.brarilia.brarilia.fuelsearch.adapter.model.RecentSearchesHeaderModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RecentSearchesHeaderHolder(view: View): BindableViewHolder(view) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as RecentSearchesHeaderModel
    }
}
