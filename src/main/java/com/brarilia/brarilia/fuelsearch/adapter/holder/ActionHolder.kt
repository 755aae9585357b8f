/*
 * Binds an ActionUiModel row so that tapping anywhere on it passes that model to the listener.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.fuelsearch.adapter.model.ActionUiModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ActionHolder(view: View): BindableViewHolder(view) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        // The cast throws ClassCastException for any other item type.
        item as ActionUiModel
        itemView.setOnClick { listener?.invoke(item) }
    }
}
