/*
 * Adapts one list of items to one of two row kinds, fixed when the adapter is built: 0 shows
 * banner cards for Braze Card items, and any other value shows savings testimonials. Both holder
 * creation and binding switch on that stored value, so every row in one adapter uses the same
 * holder and item type. DiffUtil works out the list updates.
 */
package com.brarilia.brarilia.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.braze.models.cards.Card

import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.holder.ImageCardViewHolder
import com.brarilia.brarilia.databinding.BannerCardBinding
import com.brarilia.brarilia.databinding.IconTextBinding
import com.brarilia.brarilia.onboarding.model.SavingsTestimonialsModel
import com.brarilia.brarilia.onboarding.pages.adapter.viewholder.SavingsTestimonialViewHolder

class MultiViewTypeAdapter(diffCallback: DiffUtil.ItemCallback<Any>, private val viewType: Int) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the constructor value, not the parameter, since getItemViewType is not
        // overridden here, so each adapter instance creates one holder type.
        return when (this.viewType) {
            0 -> {
                val binding = BannerCardBinding.inflate(LayoutInflater.from(parent.context), parent)

                return ImageCardViewHolder(binding, parent.context)
            }
            else -> {
                // Passing false leaves attaching the row to the RecyclerView, which adds it
                // itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_savings_testimonial, parent, false)

                // Look up each required child; the id of the first missing one is reported
                var missingId = R.id.savings_title
                val savingsTitle = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                if (savingsTitle != null) {
                    missingId = R.id.text_location
                    val textLocation = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                    if (textLocation != null) {
                        missingId = R.id.truck_stop_image
                        val truckStopImage = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                        if (truckStopImage != null) {
                            missingId = R.id.truck_stop_image_background
                            // The background image only has to exist; it is not passed to the
                            // binding.
                            if (ViewBindings.findChildViewById(view, missingId) as AppCompatImageView? != null) {
                                // The cast expects the layout root to be a ConstraintLayout and
                                // throws ClassCastException otherwise.
                                val binding = IconTextBinding(truckStopImage, savingsTitle, textLocation, view as ConstraintLayout)
                                return SavingsTestimonialViewHolder(binding, parent.context)
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. missingId then holds that view's id,
                // so a missing text_location reports its full resource name.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
        }
    }

    /**
     * Each item must match the holder chosen for this viewType, or the cast fails; for example, a
     * Card in a testimonial adapter. Null goes as each bindItem's second argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (holder as ImageCardViewHolder).bindItem(getItem(position) as Card, null)
            }
            else -> {
                (holder as SavingsTestimonialViewHolder).bindItem(getItem(position) as SavingsTestimonialsModel, null)
            }
        }
    }
}
