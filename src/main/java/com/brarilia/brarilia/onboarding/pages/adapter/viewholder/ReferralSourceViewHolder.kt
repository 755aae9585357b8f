/*
 * Binds a ReferralSourcesModel to a radio button and routes its checks through a type 0
 * CheckChangeListener.
 */
package com.brarilia.brarilia.onboarding.pages.adapter.viewholder

import com.brarilia.brarilia.databinding.RadioPairBinding
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ReferralSourceViewHolder(
	val viewBinding: RadioPairBinding
) : BindableViewHolder(viewBinding.root) {
	override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
		val model = item as ReferralSourcesModel
		viewBinding.run {
			firstRadio.text = model.name
			// A new listener is set on every bind. A recycled view therefore reports the model it
			// shows now, not an earlier one.
			val checkChangeListener = CheckChangeListener(callback, model, 0)

			firstRadio.setOnCheckedChangeListener(checkChangeListener)
		}
	}
}
