package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.appcompat.widget.AppCompatEditText
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.facebook.appevents.codeless.i
import com.facebook.appevents.internal.d
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.CustomValueEvent
import com.brarilia.brarilia.extensions.widget.addDebouncedTextListener
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class FindFuelViewSection2(val fragment: FindFuelFragment) {

    /**
     * Updates the visibility of the route button and its divider.
     *
     * @param pVisible visibility of fields
     */
    fun setRouteButtonsVisible(pVisible: Boolean) {
        fragment.bindingHolder?.s()?.apply {
            divider.setVisibilityFlag(pVisible)
            buttonRoute.setVisibilityFlag(pVisible)
        }
    }

    /**
     * Checks whether the search input view has focus.
     *
     * @return whether the search input is focused
     */
    fun isSearchInputFocused(): Boolean =
            fragment.bindingHolder?.x()?.isFocused ?: false

    /**
     * Logs a search event with the searched term and the selected truck stop.
     */
    fun trackSearch(
        type: String,
        searchTerm: String? = null,
        selected: TruckStopMinimalUiModel? = null
    ) {
        // Missing values are sent as empty strings so every key is always present. fb_success is
        // always 1.
        fragment.analytics.logEvent(
            CustomValueEvent(
                mapOf(
                    "Truck stop name" to (selected?.name ?: ""),
                    "City" to (selected?.entity?.city ?: ""),
                    "ST" to (selected?.entity?.state ?: ""),
                    "fb_content_type" to type,
                    "fb_content" to (selected?.entity?.let { d.g0(it) } ?: ""),
                    "fb_content_id" to (selected?.entity?.id ?: ""),
                    "fb_search_string" to (searchTerm ?: ""),
                    "fb_success" to 1
                ),
                "fb_mobile_search",
                null
            )
        )
    }

    /**
     * Applies a transparent color while the map or the optimized route search is shown,
     * otherwise the default background color.
     */
    fun updateStatusBarColor() {
        val state = fragment.viewModel.viewState
        when {
            // && binds tighter than ||, so OptimizedRouteSearch gets 0 regardless of view mode. As
            // an ARGB color int, 0 is fully transparent.
            state is FindFuelFragmentViewState.LocationSearch
                    && state.viewMode is FindFuelFragmentViewState.ViewMode.Map
                    || state is FindFuelFragmentViewState.OptimizedRouteSearch -> com.amplitude.android.internal.webview.a.i(fragment, 0)
            else -> fragment.context?.let {
                com.amplitude.android.internal.webview.a.i(fragment, it.getColor(R.color.colors_background_default_primary))
            }
        }
    }

    /**
     * Shows an [PlaceUiModel] in the search input view and clears focus from it.
     *
     * @param pPlace the [PlaceUiModel] to show in the input
     */
    fun showPlace(pPlace: PlaceUiModel) {
        fragment.bindingHolder?.x()?.apply {
            // Focus is cleared before the text is replaced.
            clearFocusAndHideKeyboard(false)

            setText(when (pPlace) {
                is PlaceUiModel.SearchedPlaceUiModel -> pPlace.name
                is PlaceUiModel.TruckStopModel -> pPlace.truckStop.name
                is PlaceUiModel.CurrentPlaceUiModel -> context.getString(pPlace.titleRes)
            })
        }
    }

    // ffmap: members for FindFuelFragment (updateViewState and onResume refresh the inputs)
    /**
     * Puts the selected places in the inputs that show them: the searched place in the location
     * input, the route's origin and destination in theirs. An input being typed in keeps its text.
     */
    fun updateSearchFields() {
        val holder = fragment.bindingHolder ?: return
        val viewModel = fragment.viewModel
        showSelection(holder.x(), viewModel.searchedPlace.value)
        showSelection(holder.y(), viewModel.originPlace.value)
        showSelection(holder.w(), viewModel.destinationPlace.value)
    }

    private fun showSelection(input: AppCompatEditText, selection: Any?) {
        val place = (selection as? PlaceSelected)?.place ?: return
        if (input.isFocused) return
        input.setText(when (place) {
            is PlaceUiModel.SearchedPlaceUiModel -> place.name
            is PlaceUiModel.TruckStopModel -> place.truckStop.name
            is PlaceUiModel.CurrentPlaceUiModel -> input.context.getString(place.titleRes)
        })
    }

    companion object {

        @JvmStatic
        fun setupSearchInput(
                searchInput: AppCompatEditText,
                onSearchTypingPaused: (location: String) -> Unit,
                onSearchInputFocused: () -> Unit
        ) {
            // Losing focus runs the search at once with the current text, without waiting for the
            // debounce. Null text is passed as empty.
            searchInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) onSearchInputFocused() else onSearchTypingPaused(searchInput.text?.toString().orEmpty())
            }

            // Typing also reaches onSearchTypingPaused through the 500 ms debounced listener, so
            // the same text can be sent twice: once on blur and once after the delay.
            searchInput.addDebouncedTextListener(500L) { onSearchTypingPaused(searchInput.text?.toString().orEmpty()) }
        }
    }

}
