/*
 * Shows one savings testimonial: a truck stop name, a pin image and an HTML-formatted sentence.
 * The constructor sizes the card from the screen width once. bindItem then fills in text for each
 * item.
 */
package com.brarilia.brarilia.onboarding.pages.adapter.viewholder

import android.content.Context
import android.text.Html
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.IconTextBinding
import com.brarilia.brarilia.onboarding.model.SavingsTestimonialsModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class SavingsTestimonialViewHolder(
	val viewBinding: IconTextBinding,
	val context: Context
) : BindableViewHolder(viewBinding.root) {
	init {
		// card spans the screen width minus 50dp
		val displayMetrics = context.resources.displayMetrics
		// For example, widthPixels 1080 at density 3 gives 1080 − 50 × 3 = 930 pixels. toInt
		// truncates any fraction.
		val finalPixel = (displayMetrics.widthPixels - 50 * displayMetrics.density).toInt()
		viewBinding.root.layoutParams.run {
			width = finalPixel
			height = ViewGroup.LayoutParams.WRAP_CONTENT
		}
	}

	override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
		val model = item as SavingsTestimonialsModel
		viewBinding.run {
			subtextView.text = model.truckStopName
			_COROUTINE.a.J(iconView, model.smallBrandedPinUrl)
			// The string resource takes three arguments in order: driver name, formatted amount
			// and chain. Its HTML markup is rendered in legacy mode.
			textView.text = Html.fromHtml(
					context.getString(
							R.string.title_testimonial_title,
							model.driverName,
							model.amountSaved?.toDouble()?.let { amount ->
								val locale = Locale.US
								// The amount is always formatted as US currency, whatever the
								// device locale; 12.5 becomes "$12.50". A null amountSaved shows
								// "--".
								val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
								format.isParseBigDecimal = true
								format.format(amount)
							} ?: "--",
							model.chain
					), Html.FROM_HTML_MODE_LEGACY
			)
		}
	}
}
