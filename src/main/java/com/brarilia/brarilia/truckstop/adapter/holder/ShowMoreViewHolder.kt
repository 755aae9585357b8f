package com.brarilia.brarilia.truckstop.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ConstraintSingleTextBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.truckstop.adapter.action.AmenityCollapse
import com.brarilia.brarilia.truckstop.adapter.action.AmenityExpand
import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * A single text row whose label switches between show more and show less.
 */
class ShowMoreViewHolder(view: View) : BindableViewHolder(view) {
    // Fails with the resource name when the title view is missing from the layout
    val binding: ConstraintSingleTextBinding = run {
        val id = R.id.textTitle
        val textTitle = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
        if (textTitle == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ConstraintSingleTextBinding(view as ConstraintLayout, textTitle)
    }

    override fun bindItem(item: Any?, itemClickListener: ((Any?) -> Unit)?) {
        bindShowMore(item as ToggleModel, itemClickListener)
    }

    fun bindShowMore(item: ToggleModel, itemClickListener: ((Any?) -> Unit)?) {
        // The label is picked from item.enabled on every bind: enabled gives show more, otherwise
        // show less.
        with(binding.text) {
            setText(
                if (item.enabled) {
                    R.string.action_show_more
                } else R.string.action_show_less
            )

            // The click handler is replaced on every bind, so a recycled holder dispatches the
            // item it currently shows.
            // Show more asks for every amenity, show less for the first few (the click that R8
            // merged into spendaccount's ActionDispatcher as case 13).
            setThrottledClick { itemClickListener?.invoke(if (item.enabled) AmenityExpand else AmenityCollapse) }
        }
    }
}
