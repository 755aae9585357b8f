/*
 * Shows a flat list of header and contact rows in a RecyclerView. getItemViewType maps each item's
 * sealed subtype to a view type id, and onCreateViewHolder inflates the matching binding and
 * holder for that id. onBindViewHolder then binds each item to its holder, and contact rows also
 * receive contactActions. Content changes only through setNewContent, which never notifies the
 * adapter, so change notifications are left to the caller.
 */
package com.brarilia.brarilia.invite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.databinding.ItemContactBinding
import com.brarilia.brarilia.databinding.ItemContactHeaderBinding
import com.brarilia.brarilia.invite.adapter.action.ContactItemAction
import com.brarilia.brarilia.invite.adapter.holder.ContactViewHolder
import com.brarilia.brarilia.invite.adapter.holder.HeaderViewHolder
import com.brarilia.brarilia.invite.adapter.model.ContactListItem
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

/**
 * Adapter used to display contacts list.
 */
class ContactListAdapter : RecyclerView.Adapter<BindableViewHolder<out ContactListItem, out Action<out ContactListItem>>>() {

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on, so the two
     * mappings must stay in step.
     */
    companion object {
        private const val HEADER_ITEM_TYPE = 0
        private const val CONTACT_ITEM_TYPE = 1
    }

    var content : List<ContactListItem> = emptyList()
        private set

    /**
     * Read each time a contact row is bound, so a new callback reaches only rows bound after it is
     * set.
     */
    var contactActions: ((ContactItemAction) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<out ContactListItem, out Action<out ContactListItem>> {
        return when (viewType) {
            HEADER_ITEM_TYPE -> {
                val viewBinding = ItemContactHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(viewBinding)
            }
            CONTACT_ITEM_TYPE -> {
                val viewBinding = ItemContactBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ContactViewHolder(viewBinding)
            }
            else -> throw IllegalArgumentException("View type not supported!")
        }
    }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position gives null here, which falls to else and throws
        // IllegalArgumentException rather than an index error.
        return when(content.getOrNull(position)) {
            is ContactListItem.HeaderItem -> HEADER_ITEM_TYPE
            is ContactListItem.ContactItem -> CONTACT_ITEM_TYPE
            else -> throw IllegalArgumentException("View type not supported!")
        }
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<out ContactListItem, out Action<out ContactListItem>>,
        position: Int
    ) {
        val item = content.getOrNull(position)
        // A null item, or a holder whose type does not match the item, is skipped without binding.
        when(item) {
            is ContactListItem.HeaderItem -> {
                if (holder is HeaderViewHolder) {
                    holder.bind(item)
                }
            }
            is ContactListItem.ContactItem -> {
                if (holder is ContactViewHolder) {
                    holder.bind(item, contactActions)
                }
            }
        }
    }

    fun setNewContent(content: List<ContactListItem>) {
        // Stores a new list copy, so later changes to the caller's list do not alter what the
        // adapter shows.
        this.content = content.toMutableList()
    }
}
