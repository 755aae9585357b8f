/*
 * Binds an AddressEntry into a list row. The radio button mirrors its checked flag, and the title
 * and optional details fill two text views. Each of the three views gets its own click handler,
 * and all three wrap one shared ActionDispatcher that holds the row's callback and model.
 */
package com.brarilia.brarilia.spendaccount.onboarding.viewholder

import com.brarilia.brarilia.databinding.AddressItemBinding
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressEntry
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class AddressViewHolder(
    private val binding: AddressItemBinding,
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        // The unchecked cast throws ClassCastException if the adapter hands this holder any other
        // item type.
        bindAddress(item as AddressEntry, callback)
    }

    fun bindAddress(model: AddressEntry, action: ((Any?) -> Any?)?) {
        binding.radioButton.isChecked = model.isChecked
        binding.textTitle.setText(model.title)
        // A null details value hides the view, so a recycled row never shows an earlier entry's
        // details. An empty string still shows it.
        if (model.details != null) {
            binding.textAddressDetails.visible()
            binding.textAddressDetails.setText(model.details!!)
        } else binding.textAddressDetails.gone()
        // Built anew on every bind, so clicks carry the model that is bound now.
        val auxActionCallback = ActionDispatcher(6, action, model)
        // The same callback is wrapped once per clickable view, the index selects the variant
        binding.radioButton.setOnClick(BusinessActionInvoker(auxActionCallback, 0))
        binding.textTitle.setOnClick(BusinessActionInvoker(auxActionCallback, 1))
        binding.textAddressDetails.setOnClick(BusinessActionInvoker(auxActionCallback, 2))
    }
}
