/*
 * Binds one parking-status row. The status line takes its text, text color and background tint
 * from the UI model. The value line shows when the report was created, and the title line shows
 * the model's social title or is hidden when that title is blank.
 */
package com.brarilia.brarilia.parking.adapter.holder

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.ThreeTextBinding
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.parking.adapter.model.ParkingItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ParkingHolder(
    private val binding: ThreeTextBinding
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, itemClickListener: ((Any?) -> Unit)?) {
        // Any other item type fails the cast, so the adapter must pair this holder only with
        // ParkingItem.
        val model = (item as ParkingItem).model

        binding.apply {
            subtitleText.run {
                setText(model.getTitleResId())
                setTextColorRes(model.getTextColor())
                setBackgroundTint(model.getBackgroundColor())
            }
            // createdAt must be ISO-8601 with milliseconds and an offset. It is shown as a
            // lowercase 12-hour time, so 3:05 PM reads 3:05 pm, and an unparseable value leaves
            // the text empty.
            valueText.text = AppUtils.parseDateOrNull(model.entity.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                ?.let { AppUtils.formatDate(it, "h:mm a") }
                ?.lowercase() ?: ""
            titleText.run {
                val titleDisplay = model.getSocialTitle(root.context)
                // Text is replaced only when the title is non-blank; a blank title hides the view
                // instead, so a recycled row doesn't show the old text.
                if (titleDisplay.isNotBlank()) text = titleDisplay
                setVisibilityFlag(titleDisplay.isNotBlank())
            }
        }
    }
}
