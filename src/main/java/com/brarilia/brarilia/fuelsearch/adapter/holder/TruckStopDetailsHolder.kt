/*
 * Binds a HeaderItem into a details header with cost and fill-up count texts and two icon grids,
 * one for truck stop brands and one for amenities. Each grid and its label appear only when their
 * list is non-empty. The divider appears when at least one list has content.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder

import com.brarilia.brarilia.databinding.IconsGridBinding
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.fuelsearch.model.HeaderItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class TruckStopDetailsHolder(private val binding: IconsGridBinding): BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        item as HeaderItem
        binding.run {
            secondText.text = item.cost
            thirdText.text = item.numberOfFillUps
            val amenities = item.amenities
            val truckStopBrands = item.truckStopBrands
            val hasAmenities = amenities.isNotEmpty()
            val hasTruckStopBrand = truckStopBrands.isNotEmpty()
            // Content is set even for empty lists, so a recycled view never keeps the previous
            // item's icons.
            iconsGridView.setContent(truckStopBrands)
            secondIconsGridView.setContent(amenities)
            firstText.setVisibilityFlag(hasTruckStopBrand)
            iconsGridView.setVisibilityFlag(hasTruckStopBrand)
            fourthText.setVisibilityFlag(hasAmenities)
            secondIconsGridView.setVisibilityFlag(hasAmenities)
            // Example: no brands and two amenities show the divider; two empty lists hide it along
            // with both grids.
            divider.setVisibilityFlag(hasAmenities || hasTruckStopBrand)
        }
    }
}
