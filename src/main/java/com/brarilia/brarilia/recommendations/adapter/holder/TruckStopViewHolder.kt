/*
 * Binds one truck stop row. It fills the name, distance, offer price, struck-through retail price
 * and per-gallon saving. The item's type picks the indicator label and its background tint, or
 * hides the indicator. A click on the row opens the stop's details through
 * ShowTruckStopDetailsAction with the holder's context and the model's truck stop.
 */
package com.brarilia.brarilia.recommendations.adapter.holder

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.ItemRecommendationListTruckStopBinding
import com.brarilia.brarilia.recommendations.adapter.actions.TruckStopItemActions
import com.brarilia.brarilia.recommendations.adapter.model.RecommendationsListItem
import com.brarilia.brarilia.truckstop.action.ShowTruckStopDetailsAction
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

internal class TruckStopViewHolder(
    private val viewBinding: ItemRecommendationListTruckStopBinding
) : BindableViewHolder<RecommendationsListItem.TruckStopItem, TruckStopItemActions>(viewBinding.root) {

  override fun bind(
      model: RecommendationsListItem.TruckStopItem,
      action: ((TruckStopItemActions) -> Unit)?
  ) {
    viewBinding.textTruckStopName.text = model.truckStop.name
    viewBinding.textDistance.text = itemView.context.getString(R.string.title_mi_away, model.truckStop.rawDistance)
    viewBinding.cardPrices.textOfferPrice.text = model.truckStop.brariliaPrice
    viewBinding.cardPrices.textRetailPrice.text = model.truckStop.retailPrice
    // Apply strikethrough flags to the retail price.
    viewBinding.cardPrices.textRetailPrice.paintFlags = viewBinding.cardPrices.textRetailPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    viewBinding.textSave.text = itemView.context.getString(R.string.title_save_amount, model.truckStop.savingPerGallon)

    // Each labelled type sets text, tint and VISIBLE together, so a recycled row does not keep a
    // label or color from its previous item.
    when (model.type) {
      RecommendationsListItem.TruckStopItem.Type.HIGHLIGHTED -> {
        viewBinding.textFirstIndicator.text = itemView.context.getString(R.string.title_new)
        changeDrawableColor(viewBinding.textFirstIndicator.background, R.color.purple)
        viewBinding.textFirstIndicator.visibility = View.VISIBLE
      }
      RecommendationsListItem.TruckStopItem.Type.BEEN_HERE -> {
        viewBinding.textFirstIndicator.text = itemView.context.getString(R.string.title_been_here)
        changeDrawableColor(viewBinding.textFirstIndicator.background, R.color.green1)
        viewBinding.textFirstIndicator.visibility = View.VISIBLE
      }
      RecommendationsListItem.TruckStopItem.Type.POPULAR -> {
        viewBinding.textFirstIndicator.text = itemView.context.getString(R.string.title_popular)
        changeDrawableColor(viewBinding.textFirstIndicator.background, R.color.green1)
        viewBinding.textFirstIndicator.visibility = View.VISIBLE
      }
      // Only visibility changes here; the text and tint from an earlier bind stay on the hidden
      // view until a labelled type sets them again.
      RecommendationsListItem.TruckStopItem.Type.REMAINING -> viewBinding.textFirstIndicator.visibility = View.GONE
    }

    viewBinding.root.setDebouncedVibratedClickListener {
      ShowTruckStopDetailsAction.perform(itemView.context, model.truckStop)
    }
  }

  /**
   * Calling mutate() before tinting keeps this row's tint from spreading to other views that share
   * the same background drawable state. The color argument is a color resource id resolved against
   * the holder's context, not a color value.
   */
  private fun changeDrawableColor(drawable: Drawable, color: Int) {
    DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(itemView.context, color))
  }
}
