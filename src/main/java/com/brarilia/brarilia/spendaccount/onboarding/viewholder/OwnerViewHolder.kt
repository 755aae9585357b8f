/*
 * Binds an OwnerSummary into a row that always shows the owner's full name. For owners who are not
 * the managing person, the title text becomes a throttled trigger for a popup menu of owner
 * options. The choice goes to an OptionsMenuItemClickListener built from the row's callback, model
 * and index 0. showOwnerOptions is shared with ProfileViewHolder, which passes index 1.
 */
package com.brarilia.brarilia.spendaccount.onboarding.viewholder

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ConstraintTextDividerBinding
import com.brarilia.brarilia.extensions.widget.invisible
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class OwnerViewHolder(
    private val binding: ConstraintTextDividerBinding,
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        bindOwner(item as OwnerSummary, callback)
    }

    fun bindOwner(model: OwnerSummary, action: ((Any?) -> Any?)?) {
        val owner = model.owner
        binding.valueText.setText(owner.getFullName())
        // invisible rather than gone keeps the title's space, so the name's layout is the same for
        // managing and other owners.
        if (owner.isManagingPerson) binding.titleText.invisible()
        else {
            binding.titleText.visible()
            binding.titleText.setThrottledClick { showOwnerOptions(binding.titleText, OptionsMenuItemClickListener(action, model, 0)) }
        }
    }
}

/** Opens an owner's edit/delete menu at [anchor], its icons shown; [listener] hands the choice on. */
fun showOwnerOptions(anchor: View, listener: OptionsMenuItemClickListener) {
    // The popup takes its context from the anchor and is positioned against that view.
    PopupMenu(anchor.context, anchor).apply {
        menuInflater.inflate(R.menu.msa_owner_options, menu)
        setOnMenuItemClickListener(listener)
        setForceShowIcon(true)
        show()
    }
}
