/*
 * A RecyclerView adapter that shows a list of region truck-stop items, which can be headers, truck
 * stops, empty fillers and "more" rows. getItemViewType maps each item subclass to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds the header and
 * truck-stop holders. The shared ScreenDimens object links the steps: binding the header records
 * its height, and binding a trailing empty item uses that height to grow the filler until the list
 * reaches the parent's height. Later filler views reuse the stored height. The header's height
 * must be recorded before the filler is sized, or headerSize is still 0 when it is used.
 */
package com.brarilia.brarilia.onboarding.regions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionTruckStopsItem
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.RegionBlankItemVH
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.RegionMoreItemViewHolder
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.RegionTruckStopHeaderVH
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.RegionTruckStopVH
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * screenDimens is public and mutable, so its measured values can be read or changed from outside.
 * If mainParent is null, the empty item is never stretched.
 */
class RegionTruckStopsAdapter(
    content: List<RegionTruckStopsItem> = listOf(),
    val screenDimens: ScreenDimens,
    private val mainParent: View?
) : RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * setContent replaces this list, so every position lookup reads whichever list was set last.
     */
    private var content = content

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder {

        // These view types come from getItemViewType. Any other value throws.
        return when (viewType) {
            HEADER_ITEM_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_onboarding_region_stops_header, parent, false)
                RegionTruckStopHeaderVH(view)
            }

            TRUCK_STOP_ITEM_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_onboarding_region_stop, parent, false)

                RegionTruckStopVH(view)
            }

            EMPTY_ITEM_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_onboarding_region_empty, parent, false)

                // A blankSize of 0 means no filler height has been computed yet, so the layout's
                // own height is kept. Otherwise a newly created empty view starts at the height
                // computed earlier.
                if (screenDimens.blankSize > 0) {
                    view.layoutParams.height = screenDimens.blankSize
                }

                RegionBlankItemVH(view)
            }

            MORE_ITEM_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_onboarding_region_more, parent, false)

                RegionMoreItemViewHolder(view)
            }

            else -> throw IllegalArgumentException("View type $viewType is not supported!")
        }
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder,
        position: Int
    ) {
        // getOrNull turns an out-of-range position into null, which falls through to the else
        // branch and binds nothing.
        when (val item = content.getOrNull(position)) {
            is RegionTruckStopsItem.Header -> {
                if (holder is RegionTruckStopHeaderVH) {
                    holder.bind(item)
                }

                // The header's height is stored for calculateEmptySpaceSize. If the view is laid
                // out with no layout pending, its height is read now. Otherwise the height is read
                // after the next layout pass.
                holder.itemView.let { view ->
                    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                        screenDimens.headerSize = view.height
                    } else {
                        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // The listener removes itself so it runs only once, instead of on
                                // every later relayout of this view.
                                view.removeOnLayoutChangeListener(this)
                                screenDimens.headerSize = view.height
                            }
                        })
                    }
                }
            }

            is RegionTruckStopsItem.TruckStop -> {
                if (holder is RegionTruckStopVH) {
                    holder.bind(item)
                }
            }

            is RegionTruckStopsItem.EmptyItem -> {
                // Empty items are sized, never bound. MoreItem rows reach the else branch, so
                // nothing is bound to them here.
                calculateEmptySpaceSize(holder, position)
            }
            else -> Unit
        }
    }

    // Stretches the trailing empty item so the list fills the parent's height below the header.
    private fun calculateEmptySpaceSize(holder: BindableViewHolder, position: Int) {
        // Only an empty item at the last position is stretched. An empty item anywhere else keeps
        // its inflated height.
        if (itemCount - 1 == position) {
            // Each branch below waits for a layout pass if the parent or the holder has none yet,
            // then runs the same remainder calculation.
            mainParent?.let { parent ->
                if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
                    holder.itemView.let { holderView ->
                        if (ViewCompat.isLaidOut(holderView) && !holderView.isLayoutRequested) {
                            val parentHeight = parent.height
                            val lastItemHeight = holderView.height
                            // The remainder subtracts only the header and this item, not the
                            // truck-stop rows between them. For example, a parent of 1000, a
                            // header of 300 and an item of 100 give a remainder of 600, so
                            // blankSize becomes 700.
                            val remainder =
                                parentHeight - screenDimens.headerSize - lastItemHeight

                            // A remainder of zero or less means nothing is left to fill, so the
                            // item's height and blankSize stay unchanged.
                            if (remainder > 0) {
                                screenDimens.blankSize = holderView.height + remainder
                                val layoutParams = holderView.layoutParams
                                layoutParams.height = screenDimens.blankSize
                                // The params are assigned back so the view picks up the new height
                                // on its next layout.
                                holderView.layoutParams = layoutParams
                            }
                        } else {
                            // The parent is measured but this item is not yet, so the calculation
                            // is deferred to the item's first layout.
                            holderView.addOnLayoutChangeListener(object :
                                View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    view.removeOnLayoutChangeListener(this)
                                    val parentHeight = parent.height
                                    val lastItemHeight = holderView.height
                                    val remainder =
                                        parentHeight - screenDimens.headerSize - lastItemHeight

                                    if (remainder > 0) {
                                        screenDimens.blankSize = holderView.height + remainder
                                        val layoutParams = holderView.layoutParams
                                        layoutParams.height = screenDimens.blankSize
                                        holderView.layoutParams = layoutParams
                                    }
                                }
                            })
                        }
                    }
                } else {
                    // The parent has no usable height yet. Its next layout triggers the holder
                    // check, which may itself wait for the holder's layout.
                    parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            holder.itemView.let { holderView ->
                                if (ViewCompat.isLaidOut(holderView) && !holderView.isLayoutRequested) {
                                    // Here view is the parent, because this listener is attached
                                    // to mainParent.
                                    val parentHeight = view.height
                                    val lastItemHeight = holderView.height
                                    val remainder =
                                        parentHeight - screenDimens.headerSize - lastItemHeight

                                    if (remainder > 0) {
                                        screenDimens.blankSize = holderView.height + remainder
                                        val layoutParams = holderView.layoutParams
                                        layoutParams.height = screenDimens.blankSize
                                        holderView.layoutParams = layoutParams
                                    }
                                } else {
                                    holderView.addOnLayoutChangeListener(object :
                                        View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            view: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int
                                        ) {
                                            view.removeOnLayoutChangeListener(this)
                                            val parentHeight = parent.height
                                            val lastItemHeight = holderView.height
                                            val remainder =
                                                parentHeight - screenDimens.headerSize - lastItemHeight

                                            if (remainder > 0) {
                                                screenDimens.blankSize =
                                                    holderView.height + remainder
                                                val layoutParams = holderView.layoutParams
                                                layoutParams.height = screenDimens.blankSize
                                                holderView.layoutParams = layoutParams
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * The count is taken from the current content list, so it tracks setContent immediately. The
     * RecyclerView only sees the change after it is notified.
     */
    override fun getItemCount() = content.size

    /**
     * A position with no item throws instead of returning a default type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (content.getOrNull(position)) {
            is RegionTruckStopsItem.Header -> HEADER_ITEM_TYPE
            is RegionTruckStopsItem.TruckStop -> TRUCK_STOP_ITEM_TYPE
            is RegionTruckStopsItem.EmptyItem -> EMPTY_ITEM_TYPE
            is RegionTruckStopsItem.MoreItem -> MORE_ITEM_TYPE
            else -> throw IllegalArgumentException("Item type for position $position is not supported!")
        }
    }

    /**
     * Unlike RegionsSelectorAdapter.setContent, this method sends no change notification, so the
     * caller must tell the adapter to refresh.
     */
    fun setContent(newContent: List<RegionTruckStopsItem>) {
        content = newContent
    }

    companion object {
        /**
         * These values are used only to pair getItemViewType with onCreateViewHolder, so each item
         * subclass needs a distinct value.
         */
        private const val HEADER_ITEM_TYPE = 0
        private const val TRUCK_STOP_ITEM_TYPE = 1
        private const val EMPTY_ITEM_TYPE = 2
        private const val MORE_ITEM_TYPE = 3
    }

    /**
     * Both sizes are view heights in pixels, and 0 means not measured yet. The adapter writes both
     * values and also reads blankSize when creating empty views.
     */
    data class ScreenDimens(var headerSize: Int = 0, var blankSize: Int = 0)
}
