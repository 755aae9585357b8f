/*
 * Routes activity results and runtime permission results for FindFuelFragment to its map section,
 * place list section and view model, choosing the action by request code 100, 200, 300 or 400.
 * Both methods handle the same four codes, and most branches end in a location-based search, an
 * onboarding search or a default search. Each method returns this section so calls can be chained.
 * Any step that goes through mapViewSection or placeListSection is silently skipped when that
 * section is null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.app.Activity.RESULT_OK
import android.content.pm.PackageManager

import androidx.lifecycle.lifecycleScope

import com.brarilia.brarilia.extensions.runCheckingLocationServices
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

import kotlinx.coroutines.delay

class ActivityResultsViewSection(private val fragment: FindFuelFragment) {
    /**
     * The 200 branch runs whatever resultCode is; only the 100, 300 and 400 branches check for
     * RESULT_OK.
     */
    fun processActivityResults(requestCode: Int, resultCode: Int) = performViewAction {
        val resultOk = (resultCode == RESULT_OK)

        when (requestCode) {
            200 -> {
                if (!it.argumentsAccessor.shouldStartUntilCompleteOnboarding()) {
                    it.mapViewSection?.setupMapEvents()
                }

                it.mapViewSection?.apply {
                    performOnboardingSearch()
                    hasRequestedInitialLocationAccess = true
                }

                it.viewModel.loadContent()
            }
            100 -> {
                if (!it.argumentsAccessor.shouldStartUntilCompleteOnboarding()) {
                    it.mapViewSection?.setupMapEvents()
                }

                if (resultOk) {
                    // The search waits until the fragment is resumed and then a further 300 ms; it
                    // is dropped if the lifecycle scope is cancelled before then.
                    it.lifecycleScope.launchWhenResumed {
                        delay(300)
                        it.viewModel.searchCurrentLocation()
                    }
                } else {
                    // Comparing with false means that a null mapViewSection skips the default
                    // search rather than running it.
                    if (it.mapViewSection?.hasPerformedFirstSearch == false) {
                        it.mapViewSection?.setupMapEvents()
                        it.mapViewSection?.performDefaultSearch()
                    }
                }
            }
            300 -> {
                if (resultOk) {
                    it.lifecycleScope.launchWhenResumed {
                        delay(300)
                        it.viewModel.searchTruckStopsByCurrentLocation(335.0)
                    }
                }
            }
            400 -> {
                if (resultOk) {
                    it.lifecycleScope.launchWhenResumed {
                        delay(300)
                        it.viewModel.searchOriginPlaceByCurrentLocation()
                    }
                }
            }
        }
    }

    fun processPermissionsResults(requestCode: Int, grantResults: IntArray) = performViewAction {
        // An empty grantResults counts as not granted, since the request was cancelled.
        val isPermOk = grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        when (requestCode) {
            200 -> {
                if (isPermOk) {
                    it.mapViewSection?.enableMyLocationIndicator()

                    // When permission is granted, the onboarding search and content load are
                    // handed to runCheckingLocationServices with code 200 instead of running
                    // directly as they do in the denied branch.
                    it.runCheckingLocationServices(200) {
                        it.mapViewSection?.performOnboardingSearch()
                        it.viewModel.loadContent()
                    }
                } else {
                    it.mapViewSection?.performOnboardingSearch()
                    it.viewModel.loadContent()
                }

                // Set for both outcomes, after the search calls above have been issued.
                it.mapViewSection?.hasRequestedInitialLocationAccess = true
            }
            100 -> {
                if (isPermOk) {
                    it.mapViewSection?.apply {
                        enableMyLocationIndicator()
                        requestCurrentLocation()
                    }
                } else {
                    if (it.mapViewSection?.hasPerformedFirstSearch == false) {
                        it.mapViewSection?.setupMapEvents()
                        it.mapViewSection?.performDefaultSearch()
                    }
                }
            }
            300 -> {
                if (isPermOk) {
                    it.mapViewSection?.enableMyLocationIndicator()
                    it.placeListSection?.requestSearchStopsByCurrentLocation()
                }
            }
            400 -> {
                if (isPermOk) {
                    it.mapViewSection?.enableMyLocationIndicator()
                    it.placeListSection?.requestOriginPlaceByCurrentLocation()
                }
            }
        }
    }

    /**
     * Runs block against the held fragment synchronously and returns this, which gives both public
     * methods their chaining return type.
     */
    private fun performViewAction(block: (FindFuelFragment) -> Unit): ActivityResultsViewSection {
        block(fragment)

        return this
    }
}
