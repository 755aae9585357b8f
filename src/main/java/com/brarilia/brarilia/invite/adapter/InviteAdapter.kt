/*
 * Shows a mixed list of header rows and contact rows in a RecyclerView. getItemViewType maps each
 * item's class to an int, onCreateViewHolder inflates the layout for that int, and
 * onBindViewHolder binds only when item and holder types agree. Only contact rows get the
 * listener; headers are bound with null.
 */
package com.brarilia.brarilia.invite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemContactBinding
import com.brarilia.brarilia.databinding.TitleSubtitleBinding
import com.brarilia.brarilia.invite.adapter.holder.ContactViewHolder
import com.brarilia.brarilia.invite.adapter.holder.HeaderViewHolder
import com.brarilia.brarilia.invite.adapter.model.ContactItem
import com.brarilia.brarilia.invite.adapter.model.HeaderItem
import com.brarilia.brarilia.invite.adapter.model.InviteDriverListItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class InviteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; getItemViewType and onCreateViewHolder must use the same values.
     */
    companion object {
        private const val HEADER = 0
        private const val CONTACT = 1
    }

    /**
     * Assigning this does not notify the adapter, so the caller has to trigger the refresh.
     */
    var items: List<InviteDriverListItem> = emptyList()

    /**
     * Receives what contact rows emit, such as ContactAction. Each row captures the value present
     * when it was bound, so changing it affects only rows bound later.
     */
    var listener: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * An out-of-range position gives null from getOrNull and ends in the exception, as does any
     * other item subclass.
     */
    override fun getItemViewType(position: Int): Int = when (items.getOrNull(position)) {
        is HeaderItem -> HEADER
        is ContactItem -> CONTACT
        else -> throw IllegalArgumentException("View type not supported!")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).run {
            val item = items.getOrNull(position)
            // A mismatched item and holder pair is left unbound without error.
            if (item is HeaderItem && this is HeaderViewHolder) {
                bindItem(item, null)
            } else if (item is ContactItem && this is ContactViewHolder) {
                bindContact(item, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_header, parent, false)
            HeaderViewHolder(TitleSubtitleBinding.bind(view))
        }
        CONTACT -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
            ContactViewHolder(ItemContactBinding.bind(view))
        }
        else -> {
            throw IllegalArgumentException("View type not supported!")
        }
    }
}
