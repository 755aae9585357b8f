/*
 * Shows amenity preference options in a RecyclerView list. It inflates item_amenity_preference
 * rows into AmenityViewHolder and passes the current listener to each bind. The holder captures
 * the listener when the row is bound, so rows bound before listener is set keep a null action
 * until they are rebound.
 */
package com.brarilia.brarilia.route.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.route.adapter.holder.AmenityViewHolder
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.route.fragment.RouteTripDetailsEventHandler

/**
 * The callback is typed for Any and cast without a check. Because of erasure the cast cannot fail
 * at runtime, and the callback then receives PreferenceOptionItem values as Any.
 */
class AmenityPreferenceAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    @Suppress("UNCHECKED_CAST")
    ListAdapter<PreferenceOptionItem, AmenityViewHolder>(diffCallback as DiffUtil.ItemCallback<PreferenceOptionItem>) {

    var listener: RouteTripDetailsEventHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_amenity_preference, parent, false)

        return AmenityViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) {
        // Any exception thrown while binding is caught and dropped, such as a null item or an
        // option whose item is not an AmenityEntity. The row then keeps whatever it last showed.
        runCatching {
            holder.bindAmenity(
                getItem(position)!!,
                listener
            )
        }
    }
}
