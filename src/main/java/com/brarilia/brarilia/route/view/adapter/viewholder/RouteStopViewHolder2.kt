/*
 * Binds one stop row of the route planner list. It sets the icon, the connector dots and the
 * remove button from the item, fills the name field, and turns a tap, a long press or a remove
 * click into an adapter event for the callback. The styling step is shared, so a drag can restyle
 * a row without rebinding it.
 */
package com.brarilia.brarilia.route.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.ItemRoutePlannerStopBinding
import com.brarilia.brarilia.extensions.widget.TouchAreaExpander
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.route.view.adapter.OnLongPressed
import com.brarilia.brarilia.route.view.adapter.OnStopRemoved
import com.brarilia.brarilia.route.view.adapter.OnStopSelected
import com.brarilia.brarilia.route.view.adapter.RouteAdapterBase
import com.brarilia.brarilia.route.view.adapter.RoutePlannerItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class RouteStopViewHolder2(
    val binding: ItemRoutePlannerStopBinding,
) : BindableViewHolder(binding.root) {

    /**
     * The cast throws if the item is not a RoutePlannerItem. With a null callback, events are
     * dropped.
     */
    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        bindItem(item as RoutePlannerItem, { event: RouteAdapterBase -> callback?.invoke(event) })
    }

    /** The row's events: the name tapped (selected), pressed long (drag) or removed. */
    fun bindItem(item: RoutePlannerItem, click: (RouteAdapterBase) -> Unit): Unit = with(binding) {
        applyVisibility(binding, item)

        inputStopName.apply {
            hint = item.namePlaceHolder
            setText(item.stop.name)

            // The position is read when the tap happens, so it follows any moves made since
            // binding. It can be NO_POSITION while the row is being removed.
            setOnClick { click(OnStopSelected(bindingAdapterPosition, item.stop)) }

            // A long press starts a drag. Returning true consumes it, so no separate long-click
            // handling follows.
            setOnLongClickListener {
                click(OnLongPressed(this@RouteStopViewHolder2))
                true
            }
        }

        buttonRemove.apply {
            setOnClick { click(OnStopRemoved(bindingAdapterPosition, item.stop)) }

            val minTouchSize = root.resources.getDimensionPixelSize(R.dimen.spacing_l)

            // Enlarges the remove button's touch area within its parent
            (parent as? ViewGroup)?.let { group ->
                val touchAreaExpander = TouchAreaExpander(this, minTouchSize, minTouchSize, group)

                // Posting runs the expander on a later turn of the main thread, not during
                // binding. The spacing_l size is both the minimum width and the minimum height,
                // and every bind posts a new expander.
                group.post(touchAreaExpander)
            }
        }
    }

    companion object {

        /**
         * This sets only the styling tied to a list position, not the name. That lets onMove swap
         * stops between rows while each row keeps its position's icon and dots.
         */
        fun applyVisibility(binding: ItemRoutePlannerStopBinding, item: RoutePlannerItem) {
            binding.imageIcon.setImageResource(item.icon)
            binding.imageTopDot.setVisibilityFlag(item.showTopDot)
            binding.groupBottomDots.setVisibilityFlag(item.showBottomDots)
            binding.buttonRemove.setVisibilityFlag(item.showRemoveOption)
        }
    }
}
