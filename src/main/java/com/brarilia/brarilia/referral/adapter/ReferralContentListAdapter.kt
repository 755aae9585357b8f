/*
 * Turns a list of referral content items into RecyclerView rows of four kinds. getItemViewType
 * picks a type code from each item's subclass, and onCreateViewHolder inflates the matching layout
 * and holder for that code. onBindViewHolder then hands the item to its holder, together with
 * shared adapter state: the status bar height and the action callbacks for header and invitation
 * rows. setNewContent replaces the content as a whole.
 */
package com.brarilia.brarilia.referral.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.referral.adapter.action.InvitationItemActions
import com.brarilia.brarilia.referral.adapter.action.MainHeaderItemActions
import com.brarilia.brarilia.referral.adapter.model.ReferralContentItem
import com.brarilia.brarilia.referral.adapter.viewholder.InvitationItemViewHolder
import com.brarilia.brarilia.referral.adapter.viewholder.MainHeaderViewHolder
import com.brarilia.brarilia.referral.adapter.viewholder.SectionHeaderViewHolder
import com.brarilia.brarilia.referral.adapter.viewholder.TotalEarnsItemViewHolder
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder

class ReferralContentListAdapter : RecyclerView.Adapter<BindableViewHolder<out ReferralContentItem, out Action<out ReferralContentItem>>>() {

    /**
     * View type codes produced by getItemViewType and decoded by onCreateViewHolder; both must
     * stay in step, since an unmatched code makes creation throw.
     */
    companion object {
        private const val MAIN_HEADER_ITEM = 0
        private const val TOTAL_EARNS_ITEM = 1
        private const val SECTION_HEADER_ITEM = 2
        private const val INVITATION_ITEM = 3
    }

    /**
     * Backing list for every position; getItemCount, getItemViewType and onBindViewHolder all read
     * it.
     */
    private var content: MutableList<ReferralContentItem> = mutableListOf()

    /**
     * Used only when binding the main header holder.
     */
    var statusBarHeight = 0

    /**
     * Handed to the main header holder at bind time; a null value is passed along unchanged.
     */
    private var mainHeaderActions: ((MainHeaderItemActions) -> Unit)? = null

    fun getMainHeaderActions() = mainHeaderActions

    fun setMainHeaderActions(block: ((MainHeaderItemActions) -> Unit)?) {
        mainHeaderActions = block
    }

    /**
     * Handed to each invitation holder at bind time; a null value is passed along unchanged.
     */
    private var invitationActions: ((InvitationItemActions) -> Unit)? = null

    fun getInvitationActions() = invitationActions

    fun setInvitationActions(block: ((InvitationItemActions) -> Unit)?) {
        invitationActions = block
    }


    /**
     * Returns the live backing list, not a copy, so edits made through it change counts and later
     * binds.
     */
    fun getContent() = content


    /**
     * Each layout is inflated with attachToRoot false, because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<out ReferralContentItem, out Action<out ReferralContentItem>> {
        return when (viewType) {
            MAIN_HEADER_ITEM -> MainHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_referrals_content_list_header, parent, false))
            TOTAL_EARNS_ITEM -> TotalEarnsItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_referrals_content_list_total_earns, parent, false))
            SECTION_HEADER_ITEM -> SectionHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_referrals_content_list_section_header, parent, false))
            INVITATION_ITEM -> InvitationItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_referrals_content_list_invitation, parent, false))
            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }
    }

    /**
     * Binds by the item's subclass, and only when the holder has the matching type; a null item
     * from an out-of-range position or a mismatched holder leaves the row as it was.
     */
    override fun onBindViewHolder(holder: BindableViewHolder<out ReferralContentItem, out Action<out ReferralContentItem>>, position: Int) {
        when (val item = content.getOrNull(position)) {
            is ReferralContentItem.MainHeaderItem -> if (holder is MainHeaderViewHolder) holder.bind(item, statusBarHeight, mainHeaderActions)
            is ReferralContentItem.TotalEarnsItem -> if (holder is TotalEarnsItemViewHolder) holder.bind(item)
            is ReferralContentItem.InvitationItem -> if (holder is InvitationItemViewHolder) holder.bind(item, invitationActions)
        }
    }

    /**
     * Example: a TotalEarnsItem gives 1, which onCreateViewHolder turns into a
     * TotalEarnsItemViewHolder. A position past the end yields null, falls to the else branch and
     * throws with "null" as the class name.
     */
    override fun getItemViewType(position: Int) = when (val item = content.getOrNull(position)) {
        is ReferralContentItem.MainHeaderItem -> MAIN_HEADER_ITEM
        is ReferralContentItem.TotalEarnsItem -> TOTAL_EARNS_ITEM
        is ReferralContentItem.SectionHeaderItem -> SECTION_HEADER_ITEM
        is ReferralContentItem.InvitationItem -> INVITATION_ITEM
        else -> throw IllegalArgumentException("Invalid view type for class: ${item?.javaClass?.simpleName}")
    }

    override fun getItemCount() = content.size

    /**
     * Stores a mutable copy, so later changes to the caller's list do not reach the adapter.
     */
    fun setNewContent(content: List<ReferralContentItem>) {
        this.content = content.toMutableList()
    }
}
