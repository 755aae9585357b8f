/*
 * Shows the rewards history as one title row followed by reward rows, with a loading row at the
 * end while more data is fetched. Callers drive it only through applyState. A loaded state
 * rebuilds every row, an appended state drops the loading row and adds rewards after the last row,
 * and a loading state adds the loading row. View type codes 0, 1 and 2 must agree between
 * getItemViewType and onCreateViewHolder.
 */
package com.brarilia.brarilia.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.internal.d
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.adapter.holder.LoadingIndicatorViewHolder
import com.brarilia.brarilia.rewards.adapter.holder.RewardItemViewHolder
import com.brarilia.brarilia.rewards.adapter.holder.RewardTitleViewHolder
import com.brarilia.brarilia.rewards.adapter.model.LoadingItem
import com.brarilia.brarilia.rewards.adapter.model.RewardListItem
import com.brarilia.brarilia.rewards.adapter.model.RewardRowModel
import com.brarilia.brarilia.rewards.adapter.model.TitleItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RewardsListAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * The last state passed to applyState. It is recorded after that state's rows change, even for
     * a state that no branch handles.
     */
    var currentState: d? = null
    val items = ArrayList<RewardRowModel>()

    /**
     * Position of the loading row, or -1 when none is shown.
     */
    var loadingIndex: Int = -1

    fun applyState(state: d) {
        when (state) {
            is RewardsLoadedState -> {
                items.apply {
                    // The loaded state rebuilds the list: the title sits at position 0, so reward
                    // i ends up at position i + 1. A loading row shown before goes with the rest.
                    clear()
                    loadingIndex = -1
                    add(TitleItem)
                    state.rewards.forEach {
                        add(RewardListItem(it))
                    }
                }

                notifyDataSetChanged()
            }
            is RewardsAppendedState -> {
                // Example: rows [Title, R1, R2, Loading] with loadingIndex 3. The loading row is
                // removed first, leaving lastIndex 2, so three new rewards land at positions 3 to
                // 5 and are announced as notifyItemRangeInserted(3, 3).
                if (loadingIndex > -1) {
                    items.removeAt(loadingIndex)
                    notifyItemRemoved(loadingIndex)
                    loadingIndex = -1
                }
                val lastIndex = items.lastIndex
                state.rewards.forEach {
                    items.add(RewardListItem(it))
                }
                notifyItemRangeInserted(lastIndex + 1, state.rewards.size)
            }
            is LoadingData -> {
                // The loading row is added last, so its index is the new lastIndex. After [Title,
                // R1] it sits at 2.
                items.add(LoadingItem)
                loadingIndex = items.lastIndex
                notifyItemInserted(loadingIndex)
            }
        }
        currentState = state
    }

    override fun getItemCount(): Int = items.size

    /**
     * getOrNull turns an out-of-range position into null, which falls to the else branch and
     * throws.
     */
    override fun getItemViewType(position: Int): Int =
        when (items.getOrNull(position)) {
            is RewardListItem -> 0
            is TitleItem -> 1
            is LoadingItem -> 2
            else -> throw IllegalArgumentException("View type for item #$position is not supported!")
        }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder builds the holder for the same type code.
        // Loading rows are not bound.
        when (val model = items.getOrNull(position)) {
            is RewardListItem -> {
                (holder as RewardItemViewHolder).apply {
                    bindItem(model, null)
                }
            }
            is TitleItem -> {
                (holder as RewardTitleViewHolder).apply {
                    bindItem(model, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        return when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_reward, parent, false)
                RewardItemViewHolder(view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_title_rewards_list, parent, false)
                RewardTitleViewHolder(view)
            }
            2 -> {
                LoadingIndicatorViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_loading_indicator, parent, false))
            }
            else -> throw IllegalArgumentException("View type $viewType is not supported!")
        }
    }
}
