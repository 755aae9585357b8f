/*
 * Shows an optimized route as a RecyclerView list with five row kinds: header, title, location,
 * interval and truck stop. Lists arrive through ListAdapter, which diffs each new list against the
 * old one with the supplied item callback. getItemViewType maps each FilterItem subclass to a view
 * type, onCreateViewHolder inflates that type's layout and holder, and onBindViewHolder hands the
 * item to the holder. Only truck stop rows get itemActions; every other row binds with null.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback
import com.brarilia.brarilia.databinding.FrameTextLayoutBinding
import com.brarilia.brarilia.databinding.IconsGridBinding
import com.brarilia.brarilia.databinding.LinearTwoViewBinding
import com.brarilia.brarilia.databinding.MultiTextFormBinding
import com.brarilia.brarilia.databinding.TextPairBinding
import com.brarilia.brarilia.fuelsearch.adapter.holder.IconTextHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.SavingsHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.SubtitleHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.TextHolder
import com.brarilia.brarilia.fuelsearch.adapter.holder.TruckStopDetailsHolder
import com.brarilia.brarilia.fuelsearch.model.FilterItem
import com.brarilia.brarilia.fuelsearch.model.HeaderItem
import com.brarilia.brarilia.fuelsearch.model.IntervalItem
import com.brarilia.brarilia.fuelsearch.model.LocationItem
import com.brarilia.brarilia.fuelsearch.model.TitleItem
import com.brarilia.brarilia.fuelsearch.model.TruckStopItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

/**
 * The callback decides which rows are the same item and whether their content changed; the
 * companion's DIFF_CALLBACK fits this parameter.
 */
class OptimizedRouteAdapter(
    callback: DiffUtil.ItemCallback<FilterItem>
): ListAdapter<FilterItem, BindableViewHolder>(callback) {

    /* Properties */
    /**
     * Receives the truck stop rows' ViewDetailsAction and GetFuelCodeAction.
     */
    var itemActions: ((Any?) -> Unit)? = null


    /* RecyclerView.Adapter */
    override fun getItemViewType(position: Int): Int {
        // Each FilterItem subclass maps to one constant, for example a LocationItem to 2. Any
        // other subclass throws. The message's safe calls print "null" when the item is null.
        return when(val item = getItem(position)) {
            is HeaderItem -> DEFAULT_TYPE
            is TitleItem -> VIEW_TYPE_TITLE
            is LocationItem -> VIEW_TYPE_LOCATION
            is IntervalItem -> VIEW_TYPE_INTERVAL
            is TruckStopItem -> VIEW_TYPE_TRUCK_STOP
            else ->  throw IllegalArgumentException(
                "Invalid view type for class: ${item?.javaClass?.simpleName}"
            )
        }
    }

    /**
     * Binding must match the pairing chosen in onCreateViewHolder; a holder of another class makes
     * the safe cast yield null, so that row is skipped.
     */
    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // runCatching catches and drops any exception thrown while binding, including ones from
        // the holders. The row keeps whatever its holder last showed.
        runCatching {
            when(val item = getItem(position)) {
                is HeaderItem -> (holder as? TruckStopDetailsHolder)?.bindItem(item, null)
                is TitleItem -> (holder as? TextHolder)?.bindItem(item, null)
                is LocationItem -> (holder as? IconTextHolder)?.bindItem(item, null)
                is IntervalItem -> (holder as? SubtitleHolder)?.bindItem(item, null)
                // The row's buttons report their action for the stop. With no itemActions set, a
                // click does nothing.
                is TruckStopItem -> (holder as? SavingsHolder)?.bindItem(item, itemActions)
            }
        }
    }

    /**
     * Each view type inflates its own layout and binding class with attachToRoot false, because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        return when(viewType) {
            DEFAULT_TYPE -> {
                // The header's layout is read through IconsGridBinding and shown by
                // TruckStopDetailsHolder, the holder onBindViewHolder expects for HeaderItem.
                TruckStopDetailsHolder(
                    IconsGridBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_optimized_route_header, parent, false)
                    )
                )
            }
            VIEW_TYPE_TITLE -> {
                TextHolder(
                    TextPairBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_optimized_route_title, parent, false)
                    )
                )
            }
            VIEW_TYPE_LOCATION -> {
                IconTextHolder(
                    FrameTextLayoutBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_optimized_route_location, parent, false)
                    )
                )
            }
            VIEW_TYPE_INTERVAL -> {
                SubtitleHolder(
                    LinearTwoViewBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_optimized_route_interval, parent, false)
                    )
                )
            }
            VIEW_TYPE_TRUCK_STOP -> {
                // The truck stop row uses MultiTextFormBinding with SavingsHolder, the only holder
                // that receives itemActions when bound.
                SavingsHolder(
                    MultiTextFormBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_optimized_route_truck_stop, parent, false)
                    )
                )
            }
            else -> throw IllegalArgumentException(
                "ViewHolder couldn't be created for type: $viewType"
            )
        }
    }

    /**
     * These constants link getItemViewType to onCreateViewHolder. Changing or adding one means
     * updating both methods, or creation throws for the unknown type.
     */
    companion object {
        private const val DEFAULT_TYPE = 0
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_LOCATION = 2
        private const val VIEW_TYPE_INTERVAL = 3
        private const val VIEW_TYPE_TRUCK_STOP = 4

        /**
         * The cast to the FilterItem type argument cannot be checked at runtime because generic
         * types are erased. The annotation only silences that warning.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = MultiTypeDiffCallback(1) as DiffUtil.ItemCallback<FilterItem>
    }
}

/**
 * The find-fuel drawer's optimized route list (listRouteItems) under the name the screen uses.
 */
typealias RouteItemsAdapter = OptimizedRouteAdapter
