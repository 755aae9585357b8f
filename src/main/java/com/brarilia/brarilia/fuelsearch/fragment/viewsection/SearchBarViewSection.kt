/*
 * Wires the find-fuel screen's search bars (a single location field, plus origin and destination
 * fields for route search) to the fragment's view model, map section and analytics. Setup attaches
 * text watchers, click listeners, and focus-plus-debounced-typing searches to each field. The show
 * and change methods switch between location and route layouts by toggling section visibility and
 * re-purposing the route bar's buttons. Every view access goes through the fragment's nullable
 * binding accessor, so each step silently does nothing when a view is absent. Most public methods
 * return the section itself so calls can be chained.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.common.extensions.json.toJson
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.common.extensions.widget.setVibratedClickListener
import com.brarilia.brarilia.extensions.widget.closeEdition
import com.brarilia.brarilia.extensions.widget.doAfterTextChangedDebounce
import com.brarilia.brarilia.extensions.widget.showEditionMode
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

/**
 * Holds no state of its own; reads the current view state, binding and view model from the
 * fragment on every call.
 */
class SearchBarViewSection(private val fragment: FindFuelFragment) {

    /**
     * Must run once after the binding exists, since each call adds another text watcher to the
     * same fields.
     */
    fun setup() {
        setupSearchByLocationActions()
        setupSearchByRouteActions()
    }

    private fun setupSearchByLocationActions() = performViewAction {
        it.viewBindingAccessor?.let { controlsBinding ->
            controlsBinding.searchByLocationSection?.buttonVisualizationOption?.setVibratedClickListener {
                // Toggles between map and list, and retitles the option button to name the mode
                // not currently shown.
                changeViewMode()
            }

            controlsBinding.textInputLocation?.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Only non-blank text typed while focused shows the clear button; blank
                        // text hides it with or without focus.
                        if (isFocused || s.isNullOrBlank()) {
                            controlsBinding.clearTextInputLocationButton?.visibility =
                                if (s.isNullOrBlank() == false) View.VISIBLE else View.GONE
                        }
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) = Unit

                    override fun onTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) = Unit
                })

                // Focusing the location field first switches to Places mode, then searches with
                // the field's current text; typing searches again after the debounce.
                configureSearchAction(
                    search = { userTypedText ->
                        fragment.analyticsManager.registerEvent(AnalyticEvent.TapMapSearchBox)
                        fragment.viewModel.searchPlacesAndTruckStopsByName(
                            userTypedText,
                            335.0
                        )
                        sendUserFacebookAnalyticEvent(
                            type = "Search",
                            text = userTypedText
                        )
                    },
                    doOnFieldSelected = {
                        fragment.analyticsManager.registerEvent(AnalyticEvent.TapMapSearchBox)
                        fragment.viewState?.let {
                            // A selected map region is dropped along with the field text before
                            // entering Places mode.
                            fragment.mapViewSection?.let { mapViewSection ->
                                if (mapViewSection.isRegionSelected()) {
                                    setText(null)
                                    mapViewSection.resetRegionSelection()
                                }
                            }
                            // Skipped entirely when the fragment has no view state.
                            fragment.changeViewMode(FindFuelFragmentViewState.ViewMode.Places)
                        }
                    }
                )
            }

            controlsBinding.clearTextInputLocationButton?.setDebouncedVibratedClickListener {
                // Only the view model is cleared here; the field text and button are left to
                // whatever the view model's update drives.
                fragment.viewModel.clearLocationPlaceSelection()
            }
        }
    }

    /**
     * Leaves route search: closes both route fields, clears any drawn route from the map, resets
     * origin and destination, then reselects the current place.
     */
    fun showSearchByLocation() = performViewAction { fragment ->
        fragment.viewBindingAccessor?.apply {
            textInputOrigin?.closeEdition(true)
            textInputDestination?.closeEdition(true)

            // Stays false when there is no map section, so nothing on the map is cleared and false
            // is passed on.
            var hasDrawnRoute = false
            fragment.mapViewSection?.let {
                hasDrawnRoute = it.hasDrawnRoute()

                if (hasDrawnRoute) {
                    it.clearRouteSearchBounds()
                    it.removeTruckStopMarkers()
                    it.removeSearchArea()
                }
            }

            fragment.viewModel.apply {
                unSelectOriginPlace()
                unSelectDestinationPlace()
                // Receives whether a route had been drawn, together with the same fixed 335.0 used
                // by every search call in this section.
                selectCurrentPlaceFromOriginPlace(
                    hasDrawnRoute,
                    335.0,
                )
            }

            // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
            // section parents.
            searchByRouteBarSecondaryActionButton?.visibility = View.INVISIBLE
            searchByRouteSectionParent?.visibility = View.GONE
            searchByLocationSectionParent?.visibility = View.VISIBLE
        }
    }

    /**
     * Enters route search: opens the origin field for editing, turns the primary button into
     * cancel, and fills origin from the current place.
     */
    fun showSearchByRoute() = performViewAction { fragment ->
        fragment.viewBindingAccessor?.apply {
            textInputOrigin?.showEditionMode()

            searchByRouteBarPrimaryActionButton?.let { setupButtonAsCancelAction(it) }
            fragment.viewModel.selectOriginPlaceFromCurrentPlace()

            searchByRouteSectionParent?.visibility = View.VISIBLE
            searchByLocationSectionParent?.visibility = View.GONE
        }
    }

    private fun setupSearchByRouteActions() = performViewAction { fragment ->
        fragment.viewBindingAccessor?.apply {
            // Moves to the route-search state, which starts in Places mode.
            mapControlsSection?.buttonRouteSearch?.setDebouncedVibratedClickListener {
                fragment.analyticsManager.registerEvent(AnalyticEvent.ViewRouteSearch)
                fragment.showState(FindFuelFragmentViewState.ShowSearchByRoute(FindFuelFragmentViewState.ViewMode.Places))
            }

            searchByRouteSection?.apply {
                textInputOrigin.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Unlike the location field, origin and destination update their clear
                            // button only while focused, so clearing text programmatically while
                            // unfocused leaves the button as it was.
                            if (isFocused) {
                                clearTextInputOriginButton?.visibility =
                                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }
                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) = Unit

                        override fun onTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) = Unit
                    })

                    setDebouncedVibratedClickListener {
                        // Tapping the origin field drops the selected origin so the user can
                        // search again.
                        fragment.viewModel.unSelectOriginPlace()
                    }

                    configureSearchAction(
                        search = { userTypedText ->
                            fragment.viewModel.searchOriginPlaceByName(
                                userTypedText,
                                335.0
                            )
                        },
                        doOnFieldSelected = {
                            fragment.changeViewMode(FindFuelFragmentViewState.ViewMode.Places)
                        }
                    )
                }

                textInputDestination.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            if (isFocused) {
                                clearTextInputDestinationButton?.visibility =
                                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }
                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) = Unit

                        override fun onTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) = Unit
                    })

                    setDebouncedVibratedClickListener {
                        fragment.viewModel.unSelectDestinationPlace()
                    }

                    configureSearchAction(
                        search = { userTypedText ->
                            fragment.placeListSection?.clear()
                            fragment.viewModel.searchDestinationPlaceByName(
                                userTypedText,
                                335.0
                            )
                        },
                        doOnFieldSelected = {
                            fragment.changeViewMode(FindFuelFragmentViewState.ViewMode.Places)
                        }
                    )
                }

                buttonClearOrigin.setDebouncedVibratedClickListener {
                    fragment.viewModel.unSelectOriginPlace()
                }

                buttonClearDestination.setDebouncedVibratedClickListener {
                    fragment.viewModel.unSelectDestinationPlace()
                }
            }
        }
    }

    /**
     * Route bar buttons after a route is chosen: primary becomes the list/map toggle, secondary
     * becomes cancel, replacing the cancel that showSearchByRoute put on the primary button.
     */
    fun changeSearchByRouteActions() = performViewAction { fragment ->
        fragment.viewBindingAccessor?.apply {
            searchByRouteBarPrimaryActionButton?.apply {
                text = fragment.getString(R.string.title_list)
                setTextColor(context.getColor(R.color.colorPrimary))
                setVibratedClickListener {
                    changeViewMode()
                }
                visibility = View.VISIBLE
            }

            searchByRouteBarSecondaryActionButton?.let { setupButtonAsCancelAction(it) }
        }
    }

    /**
     * Any button set up this way returns the screen to location search, starting a fresh
     * ShowSearchByLocation state.
     */
    private fun setupButtonAsCancelAction(button: MaterialButton) = apply {
        button.apply {
            text = fragment.getString(R.string.title_cancel)
            setTextColor(context.getColor(R.color.grey400))
            visibility = View.VISIBLE
            setDebouncedVibratedClickListener {
                fragment.showState(FindFuelFragmentViewState.ShowSearchByLocation())
            }
        }
    }

    /**
     * Toggles the stored view mode and redraws; the button title names the mode being left.
     * Example: Map becomes List with title_map; List, or any other mode such as Places, becomes
     * Map with title_list.
     */
    internal fun changeViewMode() = apply {
        fragment.viewState?.let { viewState ->
            val viewMode: FindFuelFragmentViewState.ViewMode
            if (viewState.viewMode == FindFuelFragmentViewState.ViewMode.Map) {
                changeViewModeOptionTitle(fragment.getString(R.string.title_map))
                viewMode = FindFuelFragmentViewState.ViewMode.List
            } else {
                changeViewModeOptionTitle(fragment.getString(R.string.title_list))
                viewMode = FindFuelFragmentViewState.ViewMode.Map
            }

            // Mutates the existing state object in place, then asks the fragment to render it
            // again.
            viewState.viewMode = viewMode
            fragment.showState(viewState)
        }
    }

    /**
     * Picks the button that shows the mode option for the current state type; any other state type
     * leaves both titles unchanged.
     */
    private fun changeViewModeOptionTitle(viewModeTitle: String) = apply {
        fragment.viewState?.let {
            if (it is FindFuelFragmentViewState.ShowSearchByLocation) {
                fragment.viewBindingAccessor?.visualizationOptionsButton?.text = viewModeTitle
            } else if (it is FindFuelFragmentViewState.ShowSearchByRoute) {
                fragment.viewBindingAccessor?.searchByRouteBarPrimaryActionButton?.text =
                    viewModeTitle
            }
        }
    }

    fun showChangeViewModeButton() = apply {
        fragment.viewBindingAccessor?.visualizationOptionsButton?.visibility = View.VISIBLE
    }

    /**
     * True only if the origin field exists and has focus; the return inside apply exits the whole
     * method.
     */
    fun isOriginTextInputSelected(): Boolean {
        fragment.viewBindingAccessor?.let {
            it.textInputOrigin?.apply {
                if (isFocused) return true
            }
        }

        return false
    }

    fun isDestinationTextInputSelected(): Boolean {
        fragment.viewBindingAccessor?.let {
            it.textInputDestination?.apply {
                if (isFocused) return true
            }
        }

        return false
    }

    /**
     * Builds a search event; values not supplied become empty strings, and fb_success is always 1
     * whatever the outcome.
     */
    fun sendUserFacebookAnalyticEvent(
        type: String,
        text: String? = null,
        truckStop: TruckStopUIModel? = null,
    ) = apply {
        val params = mapOf(
            "Truck stop name" to (truckStop?.name ?: ""),
            "City" to (truckStop?.entity?.city ?: ""),
            "ST" to (truckStop?.entity?.state ?: ""),
            "fb_content_type" to type,
            "fb_content" to (truckStop?.entity?.toJson() ?: ""),
            "fb_content_id" to (truckStop?.id ?: ""),
            "fb_search_string" to (text ?: ""),
            "fb_success" to 1,
        )

        fragment.analyticsManager.registerEvent(AnalyticEvent.FacebookStandardEvent("fb_mobile_search", params))
    }

    /**
     * Removes focus from all three fields, then forces all three clear buttons hidden regardless
     * of their text.
     */
    fun restoreTextInputs() {
        clearTextInputsFocus()
        hideTextInputsClearOption()
    }

    /**
     * Only ever shows clear buttons, never hides them. Location needs non-blank text that did not
     * come from the current place; origin also needs focus; destination needs focus and a selected
     * destination place.
     */
    fun enableTextInputsClearOption() = apply {
        fragment.viewBindingAccessor?.apply {
            textInputLocation?.let { textInput ->
                textInput.text?.let {
                    if (
                        !it.isBlank() &&
                        fragment.viewModel.isLocationPlaceFromCurrentPlace() == false
                    ) {
                        clearTextInputLocationButton?.visibility = View.VISIBLE
                    }
                }
            }

            textInputOrigin?.let { textInput ->
                textInput.text?.let {
                    if (!it.isBlank()) {
                        if (
                            textInput.isFocused &&
                            fragment.viewModel.isOriginPlaceFromCurrentPlace() == false
                        ) {
                            clearTextInputOriginButton?.visibility = View.VISIBLE
                        }
                    }
                }
            }

            textInputDestination?.let { textInput ->
                textInput.text?.let {
                    if (!it.isBlank()) {
                        if (
                            textInput.isFocused &&
                            fragment.viewModel.isDestinationPlaceSelected()
                        ) {
                            clearTextInputDestinationButton?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes editing on each field that exists in the binding.
     */
    fun clearTextInputsFocus() = apply {
        fragment.viewBindingAccessor?.let { viewBinding ->
            viewBinding.textInputLocation?.let { textInput ->
                textInput.closeEdition()
            }

            viewBinding.textInputOrigin?.let { textInput ->
                textInput.closeEdition()
            }

            viewBinding.textInputDestination?.let { textInput ->
                textInput.closeEdition()
            }
        }
    }

    private fun hideTextInputsClearOption() = apply {
        fragment.viewBindingAccessor?.apply {
            clearTextInputLocationButton?.visibility = View.GONE
            clearTextInputOriginButton?.visibility = View.GONE
            clearTextInputDestinationButton?.visibility = View.GONE
        }
    }

    /**
     * Closes editing before writing the chosen place's name into the location field.
     */
    fun showLocationTextInputContent(place: PlaceUiModel) = apply {
        fragment.viewBindingAccessor?.let { viewBinding ->
            viewBinding.textInputLocation?.apply {
                closeEdition()

                // The current place's name is a string resource looked up through the fragment,
                // while searched places and truck stops carry their text directly.
                val newText = when (place) {
                    is PlaceUiModel.CurrentPlaceUiModel -> fragment.getString(place.name)
                    is PlaceUiModel.SearchedPlaceUiModel -> place.name
                    is PlaceUiModel.TruckStopModel -> place.truckStop.name
                }
                setText(newText)
            }
        }
    }

    fun clearLocationTextInput() = apply {
        fragment.viewBindingAccessor?.let { viewBinding ->
            viewBinding.textInputLocation?.let { textInput ->
                textInput.text?.clear()
            }
        }
    }

    /**
     * Before writing the origin text, decides whether the destination field should open next.
     */
    fun showOriginTextInputContent(place: PlaceUiModel) = apply {
        fragment.viewBindingAccessor?.let { viewBinding ->
            viewBinding.textInputOrigin?.apply {
                selectDestinationPlace()

                val newText = when (place) {
                    is PlaceUiModel.CurrentPlaceUiModel -> fragment.getString(place.name)
                    is PlaceUiModel.SearchedPlaceUiModel -> place.name
                    is PlaceUiModel.TruckStopModel -> place.truckStop.name
                }
                setText(newText)
            }
        }
    }

    /**
     * Clearing the Editable runs the origin watcher, which hides the clear button only if the
     * field is focused; a null text leaves everything unchanged.
     */
    fun clearOriginTextInput() = apply {
        fragment.viewBindingAccessor?.let { viewBinding ->
            viewBinding.textInputOrigin?.let { textInput ->
                textInput.text?.clear()
            }
        }
    }

    /**
     * Opens the destination for editing only while the origin field is focused and no destination
     * is chosen yet; otherwise closes the destination field.
     */
    private fun selectDestinationPlace() = apply {
        fragment.viewBindingAccessor?.apply {
            if (
                isOriginTextInputSelected() &&
                !fragment.viewModel.isDestinationPlaceSelected()
            ) {
                textInputDestination?.showEditionMode()
            } else {
                textInputDestination?.closeEdition()
            }
        }
    }

    /**
     * Same mapping as the origin and location fields, but writes into the destination field after
     * closing its editing.
     */
    fun showDestinationTextInputContent(place: PlaceUiModel) = apply {
        fragment.viewBindingAccessor?.let { viewBinding ->
            viewBinding.textInputDestination?.apply {
                closeEdition()

                val newText = when (place) {
                    is PlaceUiModel.CurrentPlaceUiModel -> fragment.getString(place.name)
                    is PlaceUiModel.SearchedPlaceUiModel -> place.name
                    is PlaceUiModel.TruckStopModel -> place.truckStop.name
                }
                setText(newText)
            }
        }
    }

    /**
     * Empties the destination field; a null text leaves it untouched.
     */
    fun clearDestinationTextInput() = apply {
        fragment.viewBindingAccessor?.let { viewBinding ->
            viewBinding.textInputDestination?.let { textInput ->
                textInput.text?.clear()
            }
        }
    }

    /**
     * Runs the block with this section's fragment and returns the section, so the callers' lambda
     * parameter is the same fragment.
     */
    private fun performViewAction(block: (fragment: FindFuelFragment) -> Unit) = apply {
        block(fragment)
    }

    /**
     * Attaches the search behaviour shared by all three fields; doOnFieldSelected is optional.
     */
    private fun AppCompatEditText.configureSearchAction(
        search: (String) -> Unit,
        doOnFieldSelected: (() -> Unit)? = null
    ) {
        // Replaces any earlier focus listener on the field. Gaining focus runs the selection
        // callback and then an immediate search, even with empty text; losing focus does nothing.
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                doOnFieldSelected?.invoke()
                search(text.toString())
            }
        }

        // Searches only while the user keeps typing in this field, debounced by one second
        doAfterTextChangedDebounce(1000L) { userTypedText ->
            if (isFocused) {
                search(userTypedText)
            }
        }
    }
}
