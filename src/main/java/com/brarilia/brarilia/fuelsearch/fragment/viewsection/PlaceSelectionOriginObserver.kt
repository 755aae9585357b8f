/*
 * Mirrors the origin PlaceSelectionState into the fragment's search bar: UnSelected clears the
 * origin text input and Selected fills it from the chosen place.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelectionState

internal class PlaceSelectionOriginObserver(
    private val fragment: FindFuelFragment,
    private val section: ObserversViewSection
) : Observer<PlaceSelectionState> {

    /**
     * When searchBarViewSection is null, the safe call skips the update without error.
     */
    override fun onChanged(viewState: PlaceSelectionState) {
        when (viewState) {
            PlaceSelectionState.UnSelected -> {
                fragment.searchBarViewSection?.clearOriginTextInput()
            }
            is PlaceSelectionState.Selected -> {
                fragment.searchBarViewSection?.showOriginTextInputContent(viewState.place)
            }
        }
    }
}
