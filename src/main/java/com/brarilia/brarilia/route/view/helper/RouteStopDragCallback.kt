/*
 * Lets the user reorder route stops by dragging rows in the planner list. The helper's own
 * long-press drag is off, so a drag has to be started from outside. Each move swaps the stops of
 * two rows in the adapter, marks the planner as having pending changes and reports the new stop
 * order. While a drag runs, the add button fades and the remove buttons hide. When it ends, both
 * come back and the adapter is refreshed once if anything moved.
 */
package com.brarilia.brarilia.route.view.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.extensions.widget.fadeOut
import com.brarilia.brarilia.route.view.RoutePlannerView
import com.brarilia.brarilia.route.view.adapter.RoutePlannerAdapter
import com.brarilia.brarilia.route.view.adapter.RoutePlannerItem
import com.brarilia.brarilia.route.view.adapter.viewholder.RouteStopViewHolder2

class RouteStopDragCallback(
    private val routePlanner: RoutePlannerView,
) : ItemTouchHelper.Callback() {

    /**
     * This is read on every getMovementFlags call, so a change applies to the next drag. The swipe
     * flags are 0, so rows cannot be swiped away.
     */
    var dragDirections: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int = makeMovementFlags(dragDirections, 0)

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Example: drag row 1 onto row 2. Row 1 gets row 2's stop but keeps its own icon and dot
        // flags, and the reverse happens for row 2. Each holder is then restyled as the item at
        // the position it is moving to.
        if (viewHolder is RouteStopViewHolder2 && target is RouteStopViewHolder2) {
            (routePlanner.routePlannerList.adapter as? RoutePlannerAdapter)?.let { adapter ->
                val startPos = viewHolder.bindingAdapterPosition
                val endPos = target.bindingAdapterPosition

                val startItem = adapter.items.getOrNull(startPos)
                val endItem = adapter.items.getOrNull(endPos)

                if (startItem != null && endItem != null) {
                    val mutList = adapter.items.toMutableList()

                    // Swap the stops while each position keeps its own item layout
                    mutList[startPos] = RoutePlannerItem.withStop(startItem, endItem.stop)
                    RouteStopViewHolder2.applyVisibility(viewHolder.binding, endItem)

                    mutList[endPos] = RoutePlannerItem.withStop(endItem, startItem.stop)
                    RouteStopViewHolder2.applyVisibility(target.binding, startItem)

                    adapter.items = mutList
                    adapter.notifyItemMoved(startPos, endPos)

                    // The full rebind is put off until clearView rather than done mid-drag.
                    // Rebinding also refreshes the positions captured in the click handlers.
                    routePlanner.hasPendingChanges = true
                    routePlanner.onStopsReOrdered?.invoke(RoutePlannerView.extractStops(mutList))
                }
            }
        }

        // True is returned even when nothing was swapped, for example with other holder types or
        // no RoutePlannerAdapter.
        return true
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
    ) = Unit

    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int,
    ) {
        super.onSelectedChanged(viewHolder, actionState)

        // Only the start of a drag changes the UI here. When the selection clears, clearView
        // restores the buttons.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            routePlanner.addStopButton.fadeOut()
            routePlanner.setRemoveButtonsVisible(false)
        }
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        super.clearView(recyclerView, viewHolder)

        // Cancelling first stops a running fade from lowering the alpha again after it is reset to
        // 1.
        routePlanner.addStopButton.animate().cancel()
        routePlanner.addStopButton.alpha = 1f
        routePlanner.setRemoveButtonsVisible(true)

        // A drag with no moves skips the refresh.
        if (routePlanner.hasPendingChanges) {
            (routePlanner.routePlannerList.adapter as? RoutePlannerAdapter)?.notifyDataSetChanged()
            routePlanner.hasPendingChanges = false
        }
    }
}
