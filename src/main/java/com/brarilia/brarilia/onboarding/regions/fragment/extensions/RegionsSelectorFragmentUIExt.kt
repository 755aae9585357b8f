/*
 * Connects the view model's region selection state to the fragment's UI. Loading blocks input, an
 * empty selection or a failure shows a snackbar, and success fills the details pager and page
 * indicator before switching to the details screen. The observer is bound to viewLifecycleOwner,
 * so it stops when the fragment's view is destroyed.
 */
package com.brarilia.brarilia.onboarding.regions.fragment.extensions

import androidx.lifecycle.Observer
import com.brarilia.brarilia.onboarding.interactive.fragment.extensions.setupOnboardingStateObserver
import com.brarilia.brarilia.onboarding.regions.adapter.model.ItemPageIndicator
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment.State
import com.brarilia.brarilia.onboarding.regions.viewmodel.state.RegionsSelectionState

internal fun RegionsSelectorFragment.setupObservers() {
    viewModel.regionsSelectionObservable.observe(
        viewLifecycleOwner, Observer { state ->
            when (state) {
                is RegionsSelectionState.Loading -> {
                    showProgressLoading()
                }
                is RegionsSelectionState.EmptySelection -> {
                    showEmptySelectionError()
                }
                is RegionsSelectionState.Failure -> {
                    showSearchFailure(state.message)
                }
                is RegionsSelectionState.Success -> {
                    hideSearchLoading()
                    // The first region is selected by default to match the indicator item flagged
                    // at index 0.
                    selectedRegion = state.regions.firstOrNull()
                    regionsDetailsAdapter.setContent(state.regions)
                    // One indicator item per region, with only the first flagged as selected;
                    // three regions give the flags true, false, false.
                    pageIndicatorAdapter.setContent(
                        state.regions.mapIndexed { index, item ->
                            ItemPageIndicator(
                                item.region.regionType.name,
                                index == 0
                            )
                        }
                    )
                    // Runs after both adapters have their content, so the details list is shown
                    // already filled.
                    showState(State.ShowingDetails)
                }
            }
        }
    )
    setupOnboardingStateObserver()
}
