/*
 * Turns AddressEntry items into address radio-button rows in a RecyclerView. onCreateViewHolder
 * inflates the row layout, checks that its four needed children exist, and wraps them in an
 * AddressViewHolder. onBindViewHolder hands each entry, together with the accountManager set from
 * outside, to that holder. List storage and change detection come from ListAdapter, using the item
 * callback given to the constructor.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.AddressItemBinding
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.viewholder.AddressViewHolder

class AddressAdapter(diffCallback: DiffUtil.ItemCallback<AddressEntry>) :
    ListAdapter<AddressEntry, AddressViewHolder>(diffCallback) {

    companion object {
        /**
         * Ready-made item callback that callers can pass to the constructor. The generic cast is
         * not checked at run time.
         */
        @JvmField
        val itemDecoration = MultiTypeDiffCallback(15) as DiffUtil.ItemCallback<AddressEntry>
    }

    /**
     * Passed unchanged to each holder at bind time. It may be null, and rows bound before it is
     * set receive null.
     */
    var accountManager: CallbackDispatcher? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // The row root must be a ConstraintLayout, or the cast throws ClassCastException before
        // any child is checked.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_address_radio_button, parent, false) as ConstraintLayout

        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.divider
        val divider = view.findViewById<View>(id)
        if (divider != null) {
            id = R.id.radio_button
            val radioButton = view.findViewById<RadioButton>(id)
            if (radioButton != null) {
                id = R.id.text_address_details
                val addressDetails = view.findViewById<AppCompatTextView>(id)
                if (addressDetails != null) {
                    id = R.id.text_title
                    val title = view.findViewById<AppCompatTextView>(id)
                    if (title != null) {
                        // Built only once all four children exist, in the order divider, radio
                        // button, details, title that the binding constructor takes.
                        val binding = AddressItemBinding(view, divider, radioButton, addressDetails, title)

                        return AddressViewHolder(binding)
                    }
                }
            }
        }
        // Reached when any lookup returned null. id still holds that child's id, so a missing
        // radio_button puts its resource name in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // A null item is skipped, and the holder keeps whatever it showed before.
        getItem(position)?.also {
            holder.bindAddress(it, accountManager)
        }
    }
}
