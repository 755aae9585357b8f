/*
 * Binds an Update list item into a three-text row. The value text shows the update's status title
 * with its foreground and background colors, or is hidden when the status is null. The subtitle
 * shows the creation time as given. The title shows a formatted display-name string, and its
 * visibility depends on whether that string is non-blank.
 */
package com.brarilia.brarilia.weighstations.adapter.viewholder

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ThreeTextBinding2
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setDrawableTint
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.weighstations.adapter.model.Update
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class WeighStationViewHolder(val binding: ThreeTextBinding2) :
    BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, onClick: ((Any?) -> Unit)?) {
        // Any item that is not an Update throws ClassCastException.
        item as Update

        val statusTextView = binding.valueText
        with(item.update) {
            // Both branches set visibility because a recycled row may still show the previous
            // item's status.
            if (status != null ) {
                statusTextView.setText(status.title)
                statusTextView.setTextColorRes(status.foregroundColor)
                statusTextView.setDrawableTint(status.foregroundColor)
                statusTextView.setBackgroundTint(status.backgroundColor)
                statusTextView.setVisible()
            } else {
                statusTextView.setGone()
            }

        }


        with(binding) {

            subtitleText.text = item.update.createAtTime

            titleText.run {
                val context = binding.root.context
                // A null or blank displayName yields "", so nothing is formatted; a name such as
                // "Sam" is passed into title_by_display_name.
                val title = item.update.displayName?.takeIf { it.isNotBlank() }?.let {
                        context.getString(R.string.title_by_display_name, it)
                } ?: ""

                // A blank title leaves the old text in place, and setVisibilityFlag receives
                // false.
                if (title.isNotBlank()) this.text = title
                setVisibilityFlag(title.isNotBlank())

            }
        }
    }
}
