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

    val binding: ImageTextBinding = ImageTextBinding.bind(view)

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(model: Any, onItemClick: ((Any) -> Unit)?) {
        bindItem(
            model as PreferenceOptionItem<LoadWeightUiModel>,
            onItemClick as ((PreferenceOptionItem<LoadWeightUiModel>) -> Unit)?
        )
    }

    fun bindItem(
        model: PreferenceOptionItem<LoadWeightUiModel>,
        onItemClick: ((PreferenceOptionItem<LoadWeightUiModel>) -> Unit)?
    ) {
        with(binding) {
            val weight = model.item
            val label = f.a0(binding, weight.weight)
            textWeight.text = label
            // Both branches set the text colour, background and stroke, because a recycled holder
            // may still show the other state.
            if (model.isSelected) {
                textWeight.setTextColorRes(R.color.colors_content_brand_primary)
                imageCircle.setBackgroundResource(R.color.colors_background_default_selected)
                imageCircle.strokeColor = imageCircle.context.getColorStateListCompat(R.color.colors_border_brand_primary)
            } else {
                textWeight.setTextColorRes(R.color.colors_content_mono_secondary)
                imageCircle.setBackgroundResource(R.color.colors_background_default_primary)
                imageCircle.strokeColor = imageCircle.context.getColorStateListCompat(R.color.colors_border_mono_primary)
            }
            // Set again on every bind so the click reports this binding's model, not one left from
            // an earlier row.
            root.setThrottledClick {
                onItemClick?.invoke(model)
            }
        }
    }
}
