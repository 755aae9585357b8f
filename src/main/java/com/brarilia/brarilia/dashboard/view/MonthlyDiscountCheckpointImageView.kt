/*
 * Builds one checkpoint marker for the monthly-discounts progress bar. It inflates
 * view_monthly_discounts_checkpoint_image into this ConstraintLayout and exposes the arc, label,
 * image and bolt views through binding. MonthlyDiscountsView creates one marker per displayed tier
 * and switches these children by the tier's lock state.
 */
package com.brarilia.brarilia.dashboard.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ViewMonthlyDiscountCheckpointImageBinding
import com.brarilia.brarilia.widget.ArcView

class MonthlyDiscountCheckpointImageView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    val binding: ViewMonthlyDiscountCheckpointImageBinding

    init {
        // The layout is inflated unattached and then added, so its root sits nested inside this
        // view.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_monthly_discounts_checkpoint_image, this, false)
        addView(view)
        // If any of the four IDs is missing, this throws NullPointerException with the resource
        // name during construction.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val arcView = ViewBindings.findChildViewById<ArcView>(view, R.id.arc_view)
            ?: missingView(R.id.arc_view)
        val checkpointTv = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.checkpoint_tv)
            ?: missingView(R.id.checkpoint_tv)
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageView)
            ?: missingView(R.id.imageView)
        val tierBolt = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tier_bolt)
            ?: missingView(R.id.tier_bolt)
        // The root cast requires the layout's top element to be a ConstraintLayout.
        binding = ViewMonthlyDiscountCheckpointImageBinding(
            view as ConstraintLayout,
            arcView,
            checkpointTv,
            imageView,
            tierBolt
        )
    }
}
