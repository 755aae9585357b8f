/*
 * Builds one row for the discounts dialog by inflating view_discounts_dialog_row inside this
 * ConstraintLayout. It collects the row's seven child views into a ViewDiscountsDialogRowBinding
 * that callers reach through binding. Construction fails at once if the layout lacks any expected
 * ID, so a row either has every view or is never created.
 */
package com.brarilia.brarilia.dashboard.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ViewDiscountsDialogRowBinding
import com.brarilia.brarilia.widget.ArcView

class DiscountsDialogRowView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: ViewDiscountsDialogRowBinding

    init {
        // Because attachToRoot is false, the inflated root itself is returned and then added by
        // hand, leaving it as a nested child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_discounts_dialog_row, this, false)
        addView(view)
        // Throws NullPointerException naming the missing ID's resource, so a layout edit that
        // drops a view fails at construction rather than at first use.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val amount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.amount)
            ?: missingView(R.id.amount)
        val arcView = ViewBindings.findChildViewById<ArcView>(view, R.id.arc_view)
            ?: missingView(R.id.arc_view)
        val markerLocked = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.marker_locked)
            ?: missingView(R.id.marker_locked)
        val points = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.points)
            ?: missingView(R.id.points)
        val progressCircle = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.progress_circle)
            ?: missingView(R.id.progress_circle)
        val tierBolt = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tier_bolt)
            ?: missingView(R.id.tier_bolt)
        val tierStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tier_status)
            ?: missingView(R.id.tier_status)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = ViewDiscountsDialogRowBinding(
            view as ConstraintLayout,
            amount,
            arcView,
            markerLocked,
            points,
            progressCircle,
            tierBolt,
            tierStatus
        )
    }
}
