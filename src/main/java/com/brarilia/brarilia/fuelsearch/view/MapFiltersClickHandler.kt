/*
 * Handles clicks on the map filters screen as a no-argument callback, picking its behavior from
 * the type code given at construction. The apply, new-to-Brarilia and top-10 codes track the
 * current selection, then return the selection to the caller and close the activity. The
 * new-to-Brarilia and top-10 codes first replace the selection with one preset amenity. Any other
 * code toggles the favorite amenity in the view model's selection and republishes the count.
 */
package com.brarilia.brarilia.fuelsearch.view

import android.app.Activity
import android.content.Intent
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity

internal class MapFiltersClickHandler(
    private val activity: MapFiltersActivity,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            CLICK_APPLY -> {
                activity.analyticsLazy.value.track(GenericEvent(activity.viewModel.selectedFilters))
                finishWithSelectedFilters()
            }
            CLICK_NEW_TO_BRARILIA -> {
                // Tracking runs before the selection is cleared, so the event is built from the
                // filters chosen before the preset replaced them.
                activity.analyticsLazy.value.track(GenericEvent(activity.viewModel.selectedFilters))
                val viewModel = activity.viewModel
                val title = activity.resources.getString(R.string.title_new_to_brarilia)
                viewModel.selectedFilters.clear()
                // The count is posted as zero here even though one preset is added next, because
                // the screen finishes right after.
                viewModel.selectedFiltersCount.postValue(0)
                viewModel.selectedFilters.add(AmenityEntity.getNewToBrariliaInstance(title))
                finishWithSelectedFilters()
            }
            CLICK_TOP_10 -> {
                activity.analyticsLazy.value.track(GenericEvent(activity.viewModel.selectedFilters))
                val viewModel = activity.viewModel
                val title = activity.resources.getString(R.string.title_top_10)
                viewModel.selectedFilters.clear()
                viewModel.selectedFiltersCount.postValue(0)
                viewModel.selectedFilters.add(AmenityEntity.getTop10Instance(title))
                finishWithSelectedFilters()
            }
            else -> {
                // The icon state comes from the item's own selected flag, while the list toggle
                // below is decided separately by list membership.
                activity.updateFavoriteIcon(!activity.favoriteItem.selected)
                val viewModel = activity.viewModel
                val amenity = activity.favoriteItem.amenity
                // Toggle the favorite amenity in the selected filters
                val selectedFilters = viewModel.selectedFilters
                if (selectedFilters.contains(amenity)) {
                    selectedFilters.remove(amenity)
                } else {
                    selectedFilters.add(amenity)
                }
                // For example, adding the favorite when two filters are selected posts 3.
                viewModel.selectedFiltersCount.postValue(viewModel.selectedFilters.size)
            }
        }
    }

    // Returns the selected filters to the caller and closes the screen
    private fun finishWithSelectedFilters() {
        val selectedFilters = activity.viewModel.selectedFilters
        val intent = Intent()
        // The selection is copied into an ArrayList for the extra, and the caller reads it under
        // the key "filters".
        intent.putParcelableArrayListExtra("filters", ArrayList(selectedFilters))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    companion object {
        const val CLICK_APPLY = 0
        const val CLICK_NEW_TO_BRARILIA = 1
        const val CLICK_TOP_10 = 2
        /**
         * No branch above matches this value; the else branch handles it, so any other unlisted
         * code also acts as a favorite click.
         */
        const val CLICK_FAVORITE = 3
    }
}
