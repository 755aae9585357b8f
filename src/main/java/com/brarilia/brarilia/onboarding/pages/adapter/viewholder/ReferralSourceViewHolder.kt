package com.brarilia.brarilia.onboarding.pages.adapter.viewholder

import com.brarilia.brarilia.databinding.RadioPairBinding
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ReferralSourceViewHolder(
	val viewBinding: RadioPairBinding
) : BindableViewHolder(viewBinding.root) {
	override fun bindModel(model: Any?, callback: ((Any?) -> Unit)?) {
		model as ReferralSourcesModel
		viewBinding.run {
			secondRadio.text = model.referralSourceName
			// Type 0 picks the referral branch, which reports checking but ignores unchecking.
			val checkChangeListener = CheckChangeListener(callback, model, 0)

			// Replacing the listener on each bind makes a recycled radio report its new model.
			secondRadio.setOnCheckedChangeListener(checkChangeListener)
		}
	}
}
