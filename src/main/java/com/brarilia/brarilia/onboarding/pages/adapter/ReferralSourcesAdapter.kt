package com.brarilia.brarilia.onboarding.pages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.radiobutton.MaterialRadioButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.RadioPairBinding
import com.brarilia.brarilia.onboarding.ReferralSourcesCallback
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.onboarding.pages.adapter.action.ReferralSourceAction
import com.brarilia.brarilia.onboarding.pages.adapter.viewholder.CheckChangeListener
import com.brarilia.brarilia.onboarding.pages.adapter.viewholder.ReferralSourceViewHolder

class ReferralSourcesAdapter(diffCallback: DiffUtil.ItemCallback<ReferralSourcesModel>) :
    ListAdapter<ReferralSourcesModel, ReferralSourceViewHolder>(diffCallback) {

    /**
     * Starts at 0, so the first row shows as checked until something else is chosen.
     */
    var selectedPosition = 0

    var listener: ReferralSourcesCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralSourceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_referral_source, parent, false)
            ?: throw NullPointerException("rootView")
        // The radio button is both the root view and the bound view
        val button = view as MaterialRadioButton
        return ReferralSourceViewHolder(RadioPairBinding(button, button))
    }

    override fun onBindViewHolder(holder: ReferralSourceViewHolder, position: Int) {

        val isSelected = selectedPosition == position
        with(holder) {
            // Set on every bind so a reused button never keeps the checked state of another row; the
            // listener of the row it showed before is removed first, so the change reports nothing.
            viewBinding.firstRadio.setOnCheckedChangeListener(null)
            viewBinding.firstRadio.isChecked = isSelected

            // For an out-of-range position, returns after the checked state has already been
            // reset.
            val element = currentList.getOrNull(position) ?: return
            val onChecked: (Any?) -> Unit = {
                // The row checked before is redrawn, so only the picked one shows as checked.
                notifyItemChanged(selectedPosition)
                selectedPosition = holder.adapterPosition
                listener?.invoke(it as ReferralSourceAction)
            }
            viewBinding.firstRadio.text = element.name
            // The listener is replaced on each bind so the callback receives this row's element,
            // not the one the holder showed before.
            viewBinding.firstRadio.setOnCheckedChangeListener(CheckChangeListener(onChecked, element, 0))
        }
    }
}
