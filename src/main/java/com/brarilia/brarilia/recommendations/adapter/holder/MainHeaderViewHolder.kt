/*
 * Binds the recommendations header row. On the first bind of a view it pushes the back button down
 * by the extra topMargin. It then fills the radius text and wires the back button to report
 * BackOptionPressed. Last, it shows or hides the pilot name and price depending on whether the
 * model has a pilot.
 */
package com.brarilia.brarilia.recommendations.adapter.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.ItemRecommendationListHeaderBinding
import com.brarilia.brarilia.recommendations.adapter.actions.MainHeaderItemActions
import com.brarilia.brarilia.recommendations.adapter.model.RecommendationsListItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

internal class MainHeaderViewHolder(
    private val viewBinding: ItemRecommendationListHeaderBinding
) : BindableViewHolder<RecommendationsListItem.HeaderItem, MainHeaderItemActions>(viewBinding.root) {

  // The amount that the top margin of the back button should be increased by. (see bind)
  var topMargin = 0

  override fun bind(
      model: RecommendationsListItem.HeaderItem,
      action: ((MainHeaderItemActions) -> Unit)?
  ) {
    // Apply the additional top margin on the back button only once; the root tag marks it as applied.
    if (viewBinding.root.tag == null || viewBinding.root.tag == false) {
      // Assigning layoutParams back makes the view request a new layout; without the tag guard a
      // recycled view would grow on every bind, e.g. 8 plus 16 becoming 8 plus 32 after a second
      // bind.
      viewBinding.buttonBack.layoutParams = viewBinding.buttonBack.layoutParams
          .also { (it as? ConstraintLayout.LayoutParams)?.let { params -> params.topMargin = params.topMargin + topMargin } }
      viewBinding.root.tag = true
    }

    viewBinding.textMilesDescription.text = itemView.context.getString(R.string.title_within_your_location, model.radius)
    // Each bind replaces the listener so a recycled holder reports through the current action; a
    // null action makes the click do nothing.
    viewBinding.buttonBack.setDebouncedVibratedClickListener { action?.invoke(MainHeaderItemActions.BackOptionPressed) }

    // Both pilot views are set to VISIBLE or GONE on every bind, since a recycled holder may still
    // carry the other state from an earlier model.
    model.pilot?.let {
      viewBinding.textPilotName.text = it.name
      viewBinding.textPilotPrice.text = it.retailPrice
      viewBinding.textPilotName.visibility = View.VISIBLE
      viewBinding.textPilotPrice.visibility = View.VISIBLE
    } ?: run {
      viewBinding.textPilotName.visibility = View.GONE
      viewBinding.textPilotPrice.visibility = View.GONE
    }
  }
}
