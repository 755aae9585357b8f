/*
 * Shows one equipment option row: a label and an icon taken from the EquipmentUiModel inside a
 * PreferenceOptionItem, styled by whether the item is selected. bindItem casts the generic item
 * and hands it to bindModel. bindModel sets the text, the image and the selection styling, then
 * sets a throttled click that builds a SelectionAction from the handler, the model and 0, and
 * invokes it.
 */
package com.brarilia.brarilia.loadboard.adapter.holder

import android.view.View

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ImageLinearBinding
import com.brarilia.brarilia.extensions.getColorCompat
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class EquipmentViewHolder(view: View) : BindableViewHolder(view) {

    /**
     * EquipmentViewHolder view binding instance
     */
    private val binding: ImageLinearBinding = ImageLinearBinding.bind(itemView)

    /**
     * An item that is not a PreferenceOptionItem, null included, fails this cast with an
     * exception.
     */
    override fun bindItem(item: Any?, onActionInvoke: ((Any?) -> Unit)?) {
        bindModel(item as PreferenceOptionItem, onActionInvoke)
    }

    /**
     * Use it to bind model's fields
     *
     * @param model is [PreferenceOptionItem]
     * @param handler gets the tapped row's option as a [com.brarilia.brarilia.loadboard.adapter.RouteLoadItem]
     */
    fun bindModel(model: PreferenceOptionItem, handler: ((Any?) -> Unit)?) {
        with(binding) {

            // model.item must be an EquipmentUiModel; this cast also lets the next line read iconRes
            // without casting again.
            textName.text = root.getStringOf((model.item as EquipmentUiModel).labelRes)
            imageEquipmentIcon.setImageResource(model.item.iconRes)
            // Both branches set elevation, background and stroke, so a recycled holder never keeps
            // the styling of the row it showed before.
            if (model.isSelected.not()) {

                imageEquipmentIcon.elevation = imageEquipmentIcon.resources.getDimension(R.dimen.elevation_m)
                imageEquipmentIcon.setBackgroundResource(R.color.colors_background_default_primary)
                imageEquipmentIcon.strokeColor = imageEquipmentIcon.context.getColorCompat(R.color.colors_border_default_secondary)
            } else {

                imageEquipmentIcon.elevation = 0f
                imageEquipmentIcon.setBackgroundResource(R.color.colors_background_default_selected)
                imageEquipmentIcon.strokeColor = imageEquipmentIcon.context.getColorCompat(R.color.colors_border_brand_primary)
            }
        }

        // The click listener is set again on every bind, so a recycled holder reports the model it
        // now shows; a null handler is passed on unchanged.
        binding.root.setThrottledClick { SelectionAction(handler, model, 0).invoke() }
    }
}
