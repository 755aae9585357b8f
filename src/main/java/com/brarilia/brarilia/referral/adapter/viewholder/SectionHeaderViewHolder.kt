/*
 * Holds a fixed section header whose layout needs no data, so binding ignores the item and
 * callback.
 */
package com.brarilia.brarilia.referral.adapter.viewholder

import android.view.View
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class SectionHeaderViewHolder(view: View) : BindableViewHolder(view) {
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        // Static header, nothing to bind
    }
}
