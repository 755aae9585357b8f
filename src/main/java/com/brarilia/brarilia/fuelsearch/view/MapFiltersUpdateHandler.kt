/*
 * Applies updates to the map filters screen as a one-argument callback whose untyped argument is
 * cast according to the type code given at construction. Code 0 toggles a clicked amenity in the
 * selection and posts the new count. Code 1 replaces the adapter's items. Code 2 relabels the
 * apply button from a count. Any other code sets the favorite icon from a Boolean, then fills the
 * favorite row and wires its click to the favorite handler.
 */
package com.brarilia.brarilia.fuelsearch.view

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.fuelsearch.adapter.actions.mapfilters.MapFilterItemAction
import com.brarilia.brarilia.fuelsearch.model.AmenityItem

internal class MapFiltersUpdateHandler(
    private val activity: MapFiltersActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val amenity = (result as MapFilterItemAction).item.amenity
                val viewModel = activity.viewModel
                // Toggle the amenity in the selected filters
                val selectedFilters = viewModel.selectedFilters
                if (selectedFilters.contains(amenity)) {
                    selectedFilters.remove(amenity)
                } else {
                    selectedFilters.add(amenity)
                }
                viewModel.selectedFiltersCount.postValue(viewModel.selectedFilters.size)
            }
            1 -> {
                activity.listAdapter.items = result as List<AmenityItem>
                // The whole list was replaced, so every row is redrawn.
                activity.listAdapter.notifyDataSetChanged()
            }
            // A count of 3 gives the apply label formatted with 3, while 0 or less gives the plain
            // apply label.
            2 -> activity.binding.applyButton.text = if (((result as Int) > 0)) activity.getString(R.string.action_apply_filters, result) else activity.getString(R.string.action_apply)
            else -> {
                activity.updateFavoriteIcon(result as Boolean)

                activity.binding.favoriteLayout.run {
                    amenityText.text = activity.favoriteItem.amenity.name
                    amenityIcon.setImageResource(R.drawable.ic_star_outline_24)
                    // Each run of this branch sets a new click handler on the row.
                    root.setOnClick(MapFiltersClickHandler(activity, MapFiltersClickHandler.CLICK_FAVORITE))
                }
            }
        }
    }
}
