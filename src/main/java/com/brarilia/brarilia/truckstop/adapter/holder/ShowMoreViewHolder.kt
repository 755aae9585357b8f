package com.brarilia.brarilia.truckstop.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ConstraintSingleTextBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * A single text row whose label switches between show more and show less.
 */
class ShowMoreViewHolder(view: View) : BindableViewHolder(view) {
    // Fails with the resource name when the title view is missing from the layout
    val binding: ConstraintSingleTextBinding = run {
        val id = R.id.textTitle
        val textTitle = com.bumptech.glide.c.q(id, view) as AppCompatTextView?
        if (textTitle == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ConstraintSingleTextBinding(view as ConstraintLayout, textTitle)
    }

    override fun <T> bindItem(item: T, itemClickListener: (T) -> Unit) {
        bindShowMore(item as ToggleModel, itemClickListener)
    }

    fun <T> bindShowMore(item: ToggleModel, itemClickListener: (T) -> Unit) {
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
            setThrottledClick(ActionDispatcher(13, item, itemClickListener))
        }
    }
}
