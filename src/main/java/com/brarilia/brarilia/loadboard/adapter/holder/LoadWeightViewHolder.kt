/*
 * Binds one weight-limit option into an image-and-text row, colouring the label, the circle fill
 * and the circle border by the option's selected flag. The untyped bindItem inherited from
 * BindableViewHolder casts its model and forwards to the typed overload. That overload sets the
 * label and colours, then attaches a throttled tap that runs a SelectionAction built from the
 * click callback, the option and 2.
 */
package com.brarilia.brarilia.loadboard.adapter.holder

import android.view.View
import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ImageTextBinding
import com.brarilia.brarilia.extensions.getColorStateListCompat
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.loadboard.model.LoadWeightUiModel
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class LoadWeightViewHolder(view: View) : BindableViewHolder(view) {

    /**
     * Bound once from the item view when the holder is built, then reused on every rebind of a
     * recycled row.
     */
    val binding: ImageTextBinding = ImageTextBinding.bind(view)

    override fun bindItem(model: Any?, onItemClick: ((Any?) -> Unit)?) {
        // A null model or any type other than PreferenceOptionItem makes this cast throw
        // ClassCastException.
        bindItem(model as PreferenceOptionItem, onItemClick)
    }

    /** The option must hold a [LoadWeightUiModel]; a tap sends it as a [com.brarilia.brarilia.loadboard.adapter.StopItem]. */
    fun bindItem(
        model: PreferenceOptionItem,
        onItemClick: ((Any?) -> Unit)?
    ) {
        with(binding) {
            // Throws ClassCastException if the option's item is any other type.
            val weight = model.item as LoadWeightUiModel
            // The limit in thousands of pounds: 45000 shows as 45k lbs.
            val label = f.b0(binding, R.string.title_weight, weight.weight / 1000)
            textWeight.text = label
            // Both branches set all three properties, so a recycled row never keeps the colours of
            // the option it showed before.
            if (model.isSelected) {
                textWeight.setTextColorRes(R.color.colors_content_brand_primary)
                imageCircle.setBackgroundResource(R.color.colors_background_default_selected)
                imageCircle.strokeColor = imageCircle.context.getColorStateListCompat(R.color.colors_border_brand_primary)
            } else {
                textWeight.setTextColorRes(R.color.colors_content_mono_secondary)
                imageCircle.setBackgroundResource(R.color.colors_background_default_primary)
                imageCircle.strokeColor = imageCircle.context.getColorStateListCompat(R.color.colors_border_mono_primary)
            }
            // The listener is replaced on each bind, so a tap always acts on the option bound
            // last.
            root.setThrottledClick {
                SelectionAction(onItemClick, model, 2).invoke()
            }
        }
    }
}
