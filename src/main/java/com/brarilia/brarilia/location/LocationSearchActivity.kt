/*
 * Lets the user search for a location and returns the chosen one to the caller as the activity
 * result. The launch options come from a parcelable Args extra. Typing in the input field runs a
 * search through the view model. The view model's debounced state list fills the adapter and
 * switches between the list and an empty state. Its events LiveData drives the rest: LoadingState
 * dims the list and shows a loader, CompletedState sets the result and finishes, and ErrorState
 * restores the list and shows a message.
 */
package com.brarilia.brarilia.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.SubmitNavigationSearch
import com.brarilia.brarilia.analytics.ViewNavigationChooseDestination
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivitySearchLocationBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addDebouncedTextListener
import com.brarilia.brarilia.extensions.widget.setOnKeyAction
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.location.adapter.LocationAdapter
import com.brarilia.brarilia.location.adapter.Place
import com.brarilia.brarilia.location.model.LocationModel
import com.brarilia.brarilia.location.model.LocationShortcutOption
import com.brarilia.brarilia.location.viewmodel.LocationSearchViewModel
import com.brarilia.brarilia.location.viewmodel.selectPlace
import com.brarilia.brarilia.location.viewmodel.state.CompletedState
import com.brarilia.brarilia.location.viewmodel.state.ErrorState
import com.brarilia.brarilia.location.viewmodel.state.LoadingState
import com.brarilia.brarilia.widget.recyclerview.decoration.DividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationSearchActivity : BaseActivity() {

    /**
     * Launch options read from the "args" extra. With the defaults, a caller only has to supply a
     * title: no shortcut option, all location kinds shown and nothing excluded.
     */
    @Parcelize
    data class Args(
        val title: String,
        val locationShortcutOption: LocationShortcutOption = LocationShortcutOption.NONE,
        val showCitiesOnly: Boolean = false,
        val excludedLocationIds: List<String> = emptyList(),
        val launchedFromTbtNavigation: Boolean = false
    ) : Parcelable

    private val viewModel: LocationSearchViewModel by viewModel()
    private val analytics: AnalyticsManager by inject()

    private lateinit var viewBinding: ActivitySearchLocationBinding

    /**
     * Reads the extra again on every access instead of caching it. If the extra is missing the
     * value is null, so every caller falls back with ?: or == true.
     */
    @Suppress("DEPRECATION")
    private val args: Args?
        get() = intent.extras?.getParcelable("args")

    private fun setLoadingVisible(visible: Boolean) = viewBinding.groupLoading.setVisibilityFlag(visible)

    /**
     * Half opacity marks a selection that is still resolving. The ErrorState branch sets it back
     * to full.
     */
    private fun setContentDimmed(dimmed: Boolean) {
        if (dimmed) viewBinding.listLocations.alpha = 0.5f
        else viewBinding.listLocations.alpha = 1f
    }

    private fun setListVisible(visible: Boolean) = viewBinding.listLocations.setVisibilityFlag(visible)

    // Launches from turn-by-turn navigation have their own empty state
    private fun setEmptyStateVisible(visible: Boolean) {
        if (args?.launchedFromTbtNavigation == true) {
            viewBinding.groupEmptyStateNavigation.setVisibilityFlag(visible)
        } else {
            viewBinding.groupEmptyState.setVisibilityFlag(visible)
        }
    }

    /**
     * If the adapter is not a LocationAdapter, the safe cast makes this silently drop the results.
     */
    private fun submitResults(results: List<LocationModel>) {
        (viewBinding.listLocations.adapter as? LocationAdapter)?.submitList(results)
    }

    //region - Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivitySearchLocationBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setDefaultStatusBar()
        viewBinding.apply {
            toolbar.title = args?.title
            setSupportActionBar(toolbar)
        }

        enableHomeButton()

        with(viewBinding.listLocations) {
            layoutManager = LinearLayoutManager(context)
            adapter = LocationAdapter(diffCallback = LocationAdapter.itemDiffCallback).apply {
                // Every adapter action ends in a CompletedState, either at once or after
                // selectPlace runs. Only a Place without a location goes through that extra step.
                listener = { action ->
                    with(viewModel) {
                        when (action) {
                            is Place -> {
                                val place = action.place

                                // A place with no location is resolved in a view-model job
                                // registered as "handlePlaceSelection", and the activity stays
                                // open until an event arrives.
                                if (place.location == null) {
                                    registerJob(
                                        "handlePlaceSelection",
                                        viewModelScope.launch(Dispatchers.IO) {
                                            selectPlace(Ref.ObjectRef<PlaceEntity>().apply { element = place }, action)
                                        }
                                    )
                                } else {
                                    // The handling runs in appCoroutineScope rather than in this
                                    // screen's scope. The completed event is posted without
                                    // waiting for it, so finish() can run while that work is still
                                    // going.
                                    appCoroutineScope.launch(Dispatchers.IO) {
                                        handlePlaceSelection(place)
                                    }
                                    events.postValue(CompletedState(LocationSearchViewModel.toSearchResult(action)))
                                }
                            }
                            else -> events.postValue(CompletedState(LocationSearchViewModel.toSearchResult(action)))
                        }
                    }
                }
            }

            addItemDecoration(DividerDecoration(4))
        }

        viewBinding.inputPlaceEditText.apply {
            // Gaining focus runs an empty query, so results show before anything is typed.
            // requestFocus below triggers this once at startup.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) search("")
            }

            // A search runs only after typing pauses for 250 ms. The state is then debounced a
            // further 150 ms, so for example a pause after the last key shows its list about 400
            // ms later at the earliest.
            addDebouncedTextListener(delayMillis = 250) { text ->
                search(text)
            }
            // The keyboard action only clears focus; the search itself already comes from the text
            // listener.
            setOnKeyAction {
                clearFocus()
            }

            requestFocus()
        }

        // Emissions less than 150 ms apart collapse to the last one, so quick successive result
        // lists do not make the list and empty state flicker.
        val debouncedState = viewModel.state.debounce(150)
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again on return,
            // which resubmits the latest list.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                debouncedState.collect { items ->
                    submitResults(items)
                    // An empty list shows the empty state and hides the list, so exactly one of
                    // the two is visible.
                    setEmptyStateVisible(items.isEmpty())
                    setListVisible(items.isNotEmpty())
                }
            }
        }

        viewModel.events.observe(this) { state ->
            when (state) {
                LoadingState -> {
                    setContentDimmed(true)
                    setLoadingVisible(true)
                }
                is CompletedState -> {
                    val result = state.result
                    // The navigation search analytics event is sent only for launches from
                    // turn-by-turn navigation, before the result is returned.
                    if (args?.launchedFromTbtNavigation == true) analytics.track(SubmitNavigationSearch.INSTANCE)

                    // The caller reads the selection from KEY_LOCATION_SELECTION_RESULT.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(KEY_LOCATION_SELECTION_RESULT, result)
                    })
                    finish()
                }
                // Undoes the LoadingState changes so the user can pick again.
                ErrorState -> {
                    setLoadingVisible(false)
                    setContentDimmed(false)
                    androidx.media3.common.audio.c.T(viewBinding, getString(R.string.title_general_error))
                }
            }

        }

        // Tracked on each onCreate, so a recreated activity sends it again.
        if (args?.launchedFromTbtNavigation == true) analytics.track(ViewNavigationChooseDestination.INSTANCE)
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return onNavigateUp()
    }

    /**
     * Each call reads the current args and registers the job under the same "search" key. An
     * absent Args means no shortcut option, no cities-only filter and no exclusions.
     */
    private fun search(query: String) = with(viewModel) {
        val option = args?.locationShortcutOption ?: LocationShortcutOption.NONE
        val citiesOnly = args?.showCitiesOnly == true
        val excludedIds = args?.excludedLocationIds ?: emptyList()

        registerJob(
            "search",
            viewModelScope.launch(Dispatchers.IO, block = searchLocations(option, query, citiesOnly, excludedIds))
        )
    }

    //endregion

    companion object {
        /**
         * Intent extra key under which the selection result is returned to the caller.
         */
        const val KEY_LOCATION_SELECTION_RESULT = "location-selection-result"

    }
}
