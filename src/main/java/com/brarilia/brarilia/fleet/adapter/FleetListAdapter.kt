/*
 * Shows fleet members and pending invites in one RecyclerView, choosing the row type from each
 * item's class. The owner must assign listener and items before the list is laid out, because both
 * are lateinit and getItemCount reads items at once. onCreateViewHolder inflates the same
 * FleetMemberBinding layout for both types and wraps it in a different holder. onBindViewHolder
 * then sends member rows to MemberViewHolder with the listener and invite rows to
 * PendingMemberViewHolder, which takes no listener.
 */
package com.brarilia.brarilia.fleet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.databinding.FleetMemberBinding
import com.brarilia.brarilia.fleet.FleetManagerDispatcher
import com.brarilia.brarilia.fleet.adapter.holder.MemberViewHolder
import com.brarilia.brarilia.fleet.adapter.holder.PendingMemberViewHolder
import com.brarilia.brarilia.fleet.adapter.model.MemberItem
import com.brarilia.brarilia.fleet.adapter.model.PendingInviteItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class FleetListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal lateinit var listener: FleetManagerDispatcher

    /**
     * Typed Any? so both item kinds fit in one list; a null or any other class makes
     * getItemViewType throw.
     */
    internal lateinit var items: ArrayList<Any?>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into null, so it hits the else branch and
        // throws IllegalArgumentException rather than an index error.
        return when (items.getOrNull(position)) {
            is MemberItem -> VIEW_TYPE_MEMBER
            is PendingInviteItem -> VIEW_TYPE_PENDING_MEMBER
            else -> throw IllegalArgumentException("Invalid view type for class: ${items.getOrNull(position)?.javaClass?.simpleName}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders built below extend BindableViewHolder, so this cast holds for every row
        // this adapter creates.
        val bindableHolder = holder as BindableViewHolder
        when (val item = items.getOrNull(position)) {
            is MemberItem -> {
                // If the holder does not match the item kind, the bind is skipped and the row
                // keeps whatever it showed before.
                when (bindableHolder) {
                    is MemberViewHolder -> bindableHolder.bindMember(item, listener)
                }
            }
            is PendingInviteItem -> {
                when (bindableHolder) {
                    is PendingMemberViewHolder -> bindableHolder.bindPendingMember(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MEMBER -> MemberViewHolder(FleetMemberBinding.inflate(LayoutInflater.from(parent.context), parent))
            VIEW_TYPE_PENDING_MEMBER -> PendingMemberViewHolder(FleetMemberBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
        }
    }

    companion object {
        /**
         * These values must stay distinct, because getItemViewType and onCreateViewHolder both use
         * them to pair item kinds with holders.
         */
        private const val VIEW_TYPE_MEMBER = 1
        private const val VIEW_TYPE_PENDING_MEMBER = 2
    }
}
