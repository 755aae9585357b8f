package com.brarilia.brarilia.fuelsearch.adapter.holder

import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.fragment.DispatchingAction
import com.brarilia.brarilia.databinding.RecentSearchItemBinding
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchedPlaceItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class PlaceHolder(view: View): BindableViewHolder(view) {

    private val binding = RecentSearchItemBinding.bind(view)

    override fun bindItem(item: Any, listener: (Any) -> Unit) {
        item as SearchedPlaceItem
        binding.run {
            val result = item.place
            placeNameText.text = result.name
            placeSecondaryNameText.text = result.entity.secondaryName
            itemView.setOnClick(DispatchingAction(17, listener, item))
            // Only Place and Address set an icon; any other type leaves the image as it was from
            // the previous bind.
            when (result.entity.type) {
                PlaceEntity.Type.Place -> {
                    imageItem.setImageDrawable(com.bumptech.glide.d.B(itemView.context, R.drawable.ic_city))
                }
                PlaceEntity.Type.Address -> {
                    imageItem.setImageDrawable(com.bumptech.glide.d.B(itemView.context, R.drawable.ic_address))
                }
                else -> {}
            }
            imageItem.visibility = View.VISIBLE
            // The recent-search image shows only when showImage is set; GONE also removes its
            // layout space.
            recentSearchedPlaceImage.visibility = if (result.showImage) View.VISIBLE else View.GONE
        }
    }
}
