/*
 * Binds a Header2 into the header layout, setting the text from the string resource held by the
 * header's type. Header rows have no click action.
 */
package com.brarilia.brarilia.location.adapter.viewholder

import com.facebook.appevents.ml.f
import com.brarilia.brarilia.databinding.LocationSearchHeaderBinding
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.location.model.Header2
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TextViewHolder(private val binding: LocationSearchHeaderBinding) :
    BindableViewHolder(binding.root, 0) {
    override fun bindItem(item: Any?, onAction: ((Any?) -> Unit)?) {
        // The cast throws ClassCastException if item is not a Header2, and onAction is not used.
        val model = item as Header2
        binding.text.setText(f.a0(binding, model.type.stringRes))
    }
}
