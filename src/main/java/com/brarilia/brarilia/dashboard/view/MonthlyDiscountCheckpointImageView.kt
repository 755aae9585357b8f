package com.brarilia.brarilia.dashboard.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ViewMonthlyDiscountCheckpointImageBinding
import com.brarilia.brarilia.widget.ArcView

/**
 * One tier marker on the monthly discounts bar; a new one is created for every tier on each
 * render.
 */
class MonthlyDiscountCheckpointImageView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    val binding: ViewMonthlyDiscountCheckpointImageBinding

    init {
        // Inflated without attaching and then added, so the inflated root, not this view, is the
        // binding root.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_monthly_discounts_checkpoint_image, this, false)
        addView(view)
        // A missing child fails construction with its resource name, so nothing has to null-check
        // the binding's views later.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val arcView = com.bumptech.glide.c.q<ArcView>(R.id.arc_view, view)
            ?: missingView(R.id.arc_view)
        val checkpointTv = com.bumptech.glide.c.q<AppCompatTextView>(R.id.checkpoint_tv, view)
            ?: missingView(R.id.checkpoint_tv)
        val imageView = com.bumptech.glide.c.q<AppCompatImageView>(R.id.imageView, view)
            ?: missingView(R.id.imageView)
        val tierBolt = com.bumptech.glide.c.q<AppCompatImageView>(R.id.tier_bolt, view)
            ?: missingView(R.id.tier_bolt)
        binding = ViewMonthlyDiscountCheckpointImageBinding(
            view as ConstraintLayout,
            arcView,
            checkpointTv,
            imageView,
            tierBolt
        )
    }
}
