/*
 * Lets DiffUtil compare an old and a new snapshot of contact list items. Both identity and content
 * checks use equals, so an item whose data changed counts as a different item, not as the same
 * item changed.
 */
package com.brarilia.brarilia.invite.adapter

import androidx.recyclerview.widget.DiffUtil

import com.brarilia.brarilia.invite.adapter.model.ContactListItem

/**
 * Callback used to calculate the difference between sets of [ContactListItem].
 */
class ContactListDiffCallback(
    private val oldList: List<ContactListItem>,
    private val newList: List<ContactListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses full equality, so any edited field makes the item count as a different item.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
