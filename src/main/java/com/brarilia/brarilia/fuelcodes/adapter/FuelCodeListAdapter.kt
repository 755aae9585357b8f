/*
 * Feeds a RecyclerView from a list of FuelCodeBase items that mixes name headers, fuel code rows
 * and content cards. getItemViewType maps each item's class to a code (NameItem 1, FuelCodeItem 2,
 * CardItem 3), onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder casts the holder back and binds the item to it. The shared clickListener is
 * passed only to fuel code rows, and items must be assigned before the adapter is first queried.
 */
package com.brarilia.brarilia.fuelcodes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.databinding.ItemFuelCodeReportBinding
import com.brarilia.brarilia.databinding.ItemListContentCardBinding
import com.brarilia.brarilia.databinding.ItemListHeaderBinding
import com.brarilia.brarilia.fuelcodes.adapter.holder.FuelCodeItemViewHolder
import com.brarilia.brarilia.fuelcodes.adapter.holder.HeaderViewHolder
import com.brarilia.brarilia.fuelcodes.adapter.holder.ImageCardViewHolder
import com.brarilia.brarilia.fuelcodes.adapter.model.CardItem
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeBase
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeItem
import com.brarilia.brarilia.fuelcodes.adapter.model.NameItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class FuelCodeListAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * Receives whatever action object a fuel code row emits; when null, rows are bound with no
     * listener.
     */
    var clickListener: ((Any) -> Unit)? = null
    /**
     * Being lateinit, reading it before assignment throws, so it has to be set before RecyclerView
     * asks for the item count.
     */
    lateinit var items: List<FuelCodeBase>

    override fun getItemCount() = items.size

    /**
     * These codes must match the branches in onCreateViewHolder; a position past the end gives
     * null and, like any other subclass, throws.
     */
    override fun getItemViewType(position: Int) = when (items.getOrNull(position)) {
        is NameItem -> 1
        is FuelCodeItem -> 2
        is CardItem -> 3
        else -> throw IllegalArgumentException("Invalid view type for class: ${items.getOrNull(position)?.let { it::class.java.simpleName }}")
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val item = items.getOrNull(position)
        // If the holder's type does not match the item, the as? cast yields null and the row is
        // left unbound.
        when (item) {
            is NameItem -> (holder as? HeaderViewHolder)?.bind(item)
            is FuelCodeItem -> (holder as? FuelCodeItemViewHolder)?.bind(item, clickListener)
            is CardItem -> (holder as? ImageCardViewHolder)?.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder = when (viewType) {
        1 -> HeaderViewHolder(
            ItemListHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        2 -> FuelCodeItemViewHolder(
            ItemFuelCodeReportBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Only the card holder also takes the parent's context, which it uses to load the image
        // and to launch the card's link.
        3 -> ImageCardViewHolder(
            ItemListContentCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            parent.context
        )
        else -> throw IllegalArgumentException("ViewHolder couldn't be created for type: $viewType")
    }
}
