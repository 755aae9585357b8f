/*
 * Switches the region selector fragment between two screens: a chooser list, where the action
 * button saves the picked regions through the view model, and a paged details list, where the
 * button finishes onboarding and opens the main navigation screen. Both branches set the
 * visibility of the same three lists and the text and click action of the same button. The details
 * branch also makes the window draw edge to edge.
 */
package com.brarilia.brarilia.onboarding.regions.fragment.extensions

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.onboarding.extensions.setOnboardingDone
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment.State
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView

internal fun RegionsSelectorFragment.showState(
    state: State
) {
    when (state) {
        is State.ShowingChooser -> {
            // The analytics event is sent only when the chooser is shown, not when the details
            // screen is shown.
            analyticsManager.registerEvent(AnalyticEvent.ViewMapRegionsToSelect)
            requireView().requireViewById<CustomRecyclerView>(R.id.list_regions).visibility = View.VISIBLE
            requireView().requireViewById<CustomRecyclerView>(R.id.list_region_truck_stops).visibility = View.GONE
            requireView().requireViewById<CustomRecyclerView>(R.id.list_page_indicator).visibility = View.GONE
            requireView().requireViewById<MaterialButton>(R.id.button_action).apply {
                text = getString(R.string.title_next)
                setDebouncedVibratedClickListener {
                    viewModel.saveFavoriteRegions(regionsChooserAdapter.getSelectedRegions())
                }
            }
        }
        is State.ShowingDetails -> {
            setupFullScreen()
            requireView().requireViewById<CustomRecyclerView>(R.id.list_regions).visibility = View.GONE
            requireView().requireViewById<CustomRecyclerView>(R.id.list_region_truck_stops).visibility = View.VISIBLE
            requireView().requireViewById<CustomRecyclerView>(R.id.list_page_indicator).visibility = View.VISIBLE
            // The page indicator is display only; its selected dot is driven by the details list's
            // scroll listener, not by touches on the indicator itself.
            requireView().requireViewById<CustomRecyclerView>(R.id.list_page_indicator).touchEnabled = false
            requireView().requireViewById<MaterialButton>(R.id.button_action).apply {
                text = getString(R.string.title_view_all_brarilia_stops)
                setDebouncedVibratedClickListener {
                    // Onboarding is marked done only when there is no redirect to sign up; the
                    // same check is passed on to the next screen as show_sign_up.
                    if (!shouldRedirectToSignUp()) {
                        viewModel.setOnboardingDone()
                    }
                    // selectedRegion is null when the loaded list was empty, so no favorite is
                    // saved and initial_region is put as null.
                    selectedRegion?.region?.let {
                        viewModel.saveFavoriteRegion(it)
                    }
                    val bundle = Bundle().apply {
                        putBoolean("first_time_open", true)
                        putParcelable("initial_region", selectedRegion?.regionsInfoModel)
                        putBoolean("show_sign_up", shouldRedirectToSignUp())
                    }
                    this@showState.startActivity(MainNavigationActivity::class.java, bundle)
                    // Finishing the host activity after starting the next one removes the
                    // onboarding screen from the back stack.
                    activity?.finish()
                }
            }
        }
    }
}

/**
 * Makes the status bar transparent, lets content draw behind the system bars and asks for dark
 * status bar icons to suit a light background.
 */
private fun RegionsSelectorFragment.setupFullScreen() {
    activity?.window?.apply {
        statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(this, false)
        WindowCompat.getInsetsController(this, decorView)?.isAppearanceLightStatusBars = true
    }
}
