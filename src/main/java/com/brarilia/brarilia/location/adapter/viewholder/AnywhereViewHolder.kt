/*
 * Fills the shared search-entry layout for the anywhere choice. The row gets a fixed world icon
 * and title, no description, and a click that reports the AnywhereModel back wrapped in a
 * ValueAction.
 */
package com.brarilia.brarilia.location.adapter.viewholder

import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.LocationSearchEntryBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.location.model.AnywhereModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class AnywhereViewHolder(private val binding: LocationSearchEntryBinding) :
    BindableViewHolder(binding.root) {
    /**
     * Generic entry point: item must be an AnywhereModel, or the cast throws ClassCastException.
     */
    override fun bindItem(item: Any?, onAction: ((Any?) -> Unit)?) {
        bindAnywhere(item as AnywhereModel, onAction)
    }

    fun bindAnywhere(
        model: AnywhereModel,
        onAction: ((ValueAction) -> Unit)?,
    ) {
        binding.icon.setImageResource(R.drawable.ic_world)
        binding.title.setText(f.a0(binding, R.string.title_anywhere))
        binding.description.setVisibilityFlag(false)
        // The click captures the model from this bind, so it reports the item bound last. When
        // onAction is null the click does nothing.
        binding.root.setThrottledClick {
            onAction?.invoke(ValueAction(model))
        }
    }
}
