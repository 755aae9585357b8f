/*
 * Binds one DriverRangeEntity into a three-line card and reports taps as a DriverRangeAction.
 * setSelectedState restyles the same views to show whether the card is selected. Binding and
 * selection styling are separate, so a caller that wants the selected look must call
 * setSelectedState after bindItem.
 */
package com.brarilia.brarilia.onboarding.pages.adapter.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.LinearThreeViewBinding
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.extensions.widget.getColorOf
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.onboarding.pages.adapter.action.DriverRangeAction
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class DriverRangeViewHolder(
	val viewBinding: LinearThreeViewBinding
) : BindableViewHolder(viewBinding.root) {
	override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
		// An item that is not a DriverRangeEntity throws ClassCastException here.
		bindDriverRange(item as DriverRangeEntity, callback)
	}

	fun bindDriverRange(model: DriverRangeEntity, callback: ((Any?) -> Unit)?) {
		viewBinding.run {
			// The title goes into secondText and the subtitle into firstText. The names follow the
			// layout, not the reading order.
			secondText.setText(model.titleId)
			firstText.setText(model.subTitleId)
			// The click is throttled, so fast repeated taps do not send duplicate actions. With a
			// null callback the tap does nothing.
			root.setThrottledClick {
				callback?.invoke(DriverRangeAction(model))
			}
		}
	}

	fun setSelectedState(isSelected: Boolean) {
		viewBinding.run {
			// Selected cards use brand colors for both texts and the border. Unselected cards use
			// the default primary and secondary text colors with the disabled border color. The
			// stroke width is the same in both cases.
			if (isSelected) {
				secondText.setTextColorRes(R.color.colors_content_brand_primary)
				firstText.setTextColorRes(R.color.colors_content_brand_primary)
				root.setStrokeColorAndWidth(R.dimen.border_width, R.color.colors_border_brand_primary)
			} else {
				secondText.setTextColorRes(R.color.colors_content_default_primary)
				firstText.setTextColorRes(R.color.colors_content_default_secondary)
				root.setStrokeColorAndWidth(R.dimen.border_width, R.color.colors_border_default_disabled)
			}
		}
	}

	// Only shape backgrounds can take a stroke
	private fun View.setStrokeColorAndWidth(widthRes: Int, colorRes: Int) {
		val drawable = background
		if (drawable is GradientDrawable) {
			// The width resource is resolved to whole pixels. Any other background type is left
			// unchanged, with no error.
			drawable.setStroke(resources.getDimensionPixelSize(widthRes), getColorOf(colorRes))
		}
	}
}
