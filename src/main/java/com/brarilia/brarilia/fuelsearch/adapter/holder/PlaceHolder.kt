/*
 * Binds a searched place row with its name, secondary name, a type icon, and a marker shown only
 * for saved places. A tap goes through DispatchingAction with the item and the listener. bindItem
 * is the generic entry point and casts to SearchedPlaceItem before delegating to the typed
 * bindModel.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.fragment.DispatchingAction
import com.brarilia.brarilia.databinding.RecentSearchItemBinding
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchedPlaceItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PlaceHolder(view: View): BindableViewHolder(view) {

    private val binding = RecentSearchItemBinding.bind(view)

    /**
     * A listener typed ((Any?) -> Unit)? is accepted where ((Any) -> Unit)? is expected, because
     * function parameter types are contravariant.
     */
    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) = bindModel(item as SearchedPlaceItem, listener)

    fun bindModel(item: SearchedPlaceItem, listener: ((Any) -> Unit)?) {
        binding.run {
            val result = item.place
            textPlaceName.text = result.name
            textPlaceSecondaryName.text = result.placeEntity.secondaryName
            // The click handler is replaced on every bind, so it always refers to the current
            // item.
            itemView.setOnClick(DispatchingAction(17, listener, item))
            // Only CITY and ADDRESS set a drawable; other types leave whatever drawable imageItem
            // already holds.
            when (result.placeEntity.type) {
                PlaceEntity.Type.CITY -> {
                    imageItem.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_city))
                }
                PlaceEntity.Type.ADDRESS -> {
                    imageItem.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_address))
                }
                else -> {}
            }
            imageItem.visibility = View.VISIBLE
            // GONE rather than INVISIBLE frees the marker's space for places that are not saved.
            imageRecentSearchedPlace.visibility = if (result.isSaved) View.VISIBLE else View.GONE
        }
    }
}
