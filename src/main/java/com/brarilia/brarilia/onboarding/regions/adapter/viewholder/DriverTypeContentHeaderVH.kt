/*
 * View holder for the driver-type list header; binding reads nothing from the item, so only its
 * layout decides what appears.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.viewholder

import android.view.View

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.DriverTypeContentItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class DriverTypeContentHeaderVH(
        view: View

) : BindableViewHolder(view) {

    /**
     * Casts the untyped item to Header, so binding any other item type here throws
     * ClassCastException.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) = bind(item as DriverTypeContentItem.Header, callback)

    fun bind(model: DriverTypeContentItem.Header, action: ((action: Action<DriverTypeContentItem.Header>) -> Unit)? = null) {
        //no-op
    }
}
