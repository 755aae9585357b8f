/*
 * Binds the toggle row at the end of the amenity list, taking both its label and the action it
 * sends from the entry's expand flag.
 */
package com.brarilia.brarilia.truckstop.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.truckstop.adapter.action.MoreItemActions
import com.brarilia.brarilia.truckstop.adapter.model.AmenityListEntryModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class MoreItemViewHolder(view: View
) : BindableViewHolder<AmenityListEntryModel.MoreItem, MoreItemActions>(view) {

    override fun bind(
        model: AmenityListEntryModel.MoreItem,
        action: ((MoreItemActions) -> Unit)?
    ) {
        // When expand is true the row gets the show-more string and sends ShowMore when tapped.
        // When it is false it gets the show-less string and sends ShowLess.
        itemView.findViewById<AppCompatTextView>(R.id.textTitle).text = itemView.context.getString(
            if (model.expand) R.string.title_show_more
            else R.string.title_show_less
        )
        // Each bind replaces the listener and captures this model, so a recycled row sends the
        // action for its current entry. With a null callback a tap sends nothing.
        itemView.findViewById<AppCompatTextView>(R.id.textTitle).setDebouncedVibratedClickListener {
            if (model.expand)
                action?.invoke(MoreItemActions.ShowMore)
            else
                action?.invoke(MoreItemActions.ShowLess)
        }
    }
}
