/*
 * Shows ModelBase profiles as summary cards with an edit button and seven text fields: address,
 * email, name, phone, TIN, type, and type-or-DOB. onCreateViewHolder inflates the card and looks
 * up each child in a fixed order. It stops at the first one missing and throws with that child's
 * resource name. When all are present, it builds an AccountItemBinding and wraps it in a
 * ProfileViewHolder. onBindViewHolder passes each item and the shared accountManager to
 * ProfileViewHolder.bindProfile. Rows are diffed by the callback given to the constructor.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.AccountItemBinding
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.model.ModelBase
import com.brarilia.brarilia.spendaccount.onboarding.viewholder.ProfileViewHolder
import android.widget.LinearLayout

class MsaSummaryAdapter(diffCallback: DiffUtil.ItemCallback<ModelBase>) :
    ListAdapter<ModelBase, ProfileViewHolder>(diffCallback) {

    companion object {
        /**
         * Ready-made item callback that callers can pass to the constructor. The generic cast is
         * not checked at run time.
         */
        @JvmField
        val itemDecoration = MultiTypeDiffCallback(16) as DiffUtil.ItemCallback<ModelBase>
    }

    /**
     * May be null. Each bind passes whatever value it holds at that moment.
     */
    var accountManager: CallbackDispatcher? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // The root of item_msa_summary must be a LinearLayout, or the cast throws
        // ClassCastException.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_msa_summary, parent, false) as LinearLayout

        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.button_edit
        val buttonEdit = view.findViewById<AppCompatTextView>(id)
        if (buttonEdit != null) {
            id = R.id.text_address
            val textAddress = view.findViewById<AppCompatTextView>(id)
            if (textAddress != null) {
                id = R.id.text_email
                val textEmail = view.findViewById<AppCompatTextView>(id)
                if (textEmail != null) {
                    id = R.id.text_name
                    val textName = view.findViewById<AppCompatTextView>(id)
                    if (textName != null) {
                        id = R.id.text_phone
                        val textPhone = view.findViewById<AppCompatTextView>(id)
                        if (textPhone != null) {
                            id = R.id.text_tin
                            val textTin = view.findViewById<AppCompatTextView>(id)
                            if (textTin != null) {
                                id = R.id.text_type
                                val textType = view.findViewById<AppCompatTextView>(id)
                                if (textType != null) {
                                    id = R.id.text_type_or_dob
                                    val textTypeOrDob = view.findViewById<AppCompatTextView>(id)
                                    if (textTypeOrDob != null) {
                                        // Reached only when all eight children were found. The
                                        // argument order must match AccountItemBinding's
                                        // constructor, since every text field has the same type
                                        // and a swap would still compile.
                                        val binding = AccountItemBinding(view,
                                            buttonEdit,
                                            textAddress,
                                            textEmail,
                                            textName,
                                            textPhone,
                                            textTin,
                                            textType,
                                            textTypeOrDob)

                                        return ProfileViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if text_tin is missing, id was last set to text_tin, and its resource name
        // appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        // A null item is skipped, and the holder keeps its earlier content.
        getItem(position)?.also {
            holder.bindProfile(it, accountManager)
        }
    }
}
