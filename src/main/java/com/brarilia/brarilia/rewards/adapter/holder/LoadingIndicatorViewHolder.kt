/*
 * Holds a loading-indicator row whose bind step does nothing, so the row shows its inflated layout
 * unchanged.
 */
package com.brarilia.brarilia.rewards.adapter.holder

import android.view.View
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class LoadingIndicatorViewHolder(view: View) : BindableViewHolder(view) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
    }

}
