package com.brarilia.brarilia.parking.adapter.holder

import com.brarilia.brarilia.common.utils.formatDate
import com.brarilia.brarilia.common.utils.parseDateOrNull
import com.brarilia.brarilia.databinding.ThreeTextBinding
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.parking.adapter.model.ParkingItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ParkingHolder(
    private val binding: ThreeTextBinding
) : BindableViewHolder<ParkingItem>(binding.root) {

    override fun bindItem(item: ParkingItem, itemClickListener: (index: Int) -> Unit) {
        val model = item.model

        binding.apply {
            subtitleText.run {
                setText(model.titleResId)
                setTextColorRes(model.textColor)
                setBackgroundTint(model.backgroundColor)
            }
            // An unparseable or missing timestamp clears the time, so a recycled row never keeps
            // its previous value.
            valueText.text = model.entity.createdAt.parseDateOrNull("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                ?.formatDate("h:mm a")
                ?.lowercase() ?: ""
            titleText.run {
                val titleDisplay = model.getSocialTitle(root.context)
                // Text is replaced only when non-blank; a blank title hides the view instead of
                // showing empty text.
                if (titleDisplay.isNotBlank()) text = titleDisplay
                setVisibilityFlag(titleDisplay.isNotBlank())
            }
        }
    }
}
