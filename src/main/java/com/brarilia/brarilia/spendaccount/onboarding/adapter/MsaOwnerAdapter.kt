/*
 * Shows OwnerSummary items as rows with a name, a divider and an edit button. onCreateViewHolder
 * inflates the row and checks its three children in turn, then wraps them in an OwnerViewHolder.
 * onBindViewHolder passes each owner, along with the externally set accountManager, to that
 * holder.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.ConstraintTextDividerBinding
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import com.brarilia.brarilia.spendaccount.onboarding.viewholder.OwnerViewHolder

class MsaOwnerAdapter(diffCallback: DiffUtil.ItemCallback<OwnerSummary>) :
    ListAdapter<OwnerSummary, OwnerViewHolder>(diffCallback) {

    companion object {
        /**
         * Ready-made item callback that callers can pass to the constructor. The generic cast is
         * not checked at run time.
         */
        @JvmField
        val itemDecoration = MultiTypeDiffCallback(17) as DiffUtil.ItemCallback<OwnerSummary>
    }

    /**
     * Read at each bind and handed to the holder as is. It may be null.
     */
    var accountManager: CallbackDispatcher? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnerViewHolder {
        // The row root must be a ConstraintLayout, or the cast throws ClassCastException.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_msa_owner, parent, false) as ConstraintLayout

        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.button_edit
        val buttonEdit = view.findViewById<AppCompatTextView>(id)
        if (buttonEdit != null) {
            id = R.id.divider
            val divider = view.findViewById<View>(id)
            if (divider != null) {
                id = R.id.text_name
                val textName = view.findViewById<AppCompatTextView>(id)
                if (textName != null) {
                   // Arguments follow the binding constructor's order: root, edit button, divider,
                   // name.
                   val binding = ConstraintTextDividerBinding(view,
                        buttonEdit, divider,
                        textName)

                    return OwnerViewHolder(binding)
                }
            }
        }
        // id is the last id tried, so the message names the first child found missing. For
        // example, a missing text_name is reported after button_edit and divider were found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: OwnerViewHolder, position: Int) {
        // A null item is skipped rather than bound.
        getItem(position)?.also {
            holder.bindOwner(it, accountManager)
        }
    }
}
