/*
 * Runs one of the drawer section's actions, chosen by index. Indexes 0 to 3 launch
 * PromptDismissLambda in the view model's scope. Of these, 0 and 2 also track a banner dismissal,
 * and 1 and 3 also open the app settings. Indexes 4 and 6 call onPromptDismissed, and 5 and 7 open
 * TwoFaInfoActivity with a soft block. Any other index moves the drawer to its next state and
 * closes the map's sheets. The pairs 0 and 2, 1 and 3, 4 and 6, and 5 and 7 each run identical
 * code.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.analytics.mapModeDisplayName
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.brarilia.brarilia.analytics.DismissContactSupportWarningBannerEvent
import com.brarilia.brarilia.analytics.EventParams
import com.brarilia.brarilia.analytics.TapButtonToCloseDrawer
import com.brarilia.brarilia.analytics.TapButtonToFullDrawer
import com.brarilia.brarilia.analytics.TapButtonToHalfWayDrawer
import com.brarilia.brarilia.extensions.openAppSettings
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.viewmodel.PromptDismissLambda
import com.brarilia.brarilia.twofaverification.TwoFaInfoActivity
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import kotlinx.coroutines.launch

/**
 * Lambda implementation for actions in the [DrawerSectionController].
 *
 * @property section the parent [DrawerSectionController]
 * @property index the index of the invoked lambda, for applying different behaviors
 */
class SectionActionCallback(
    private val section: DrawerSectionController,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // Every fragment branch casts section.a_3 to FindFuelFragment, which throws
                // ClassCastException if it holds anything else.
                val fragment = (section.a_3 as FindFuelFragment)
                fragment.analytics.track(
                    DismissContactSupportWarningBannerEvent(
                        fragment.currentMapMode().mapModeDisplayName()
                    )
                )
                // The dismissal runs in viewModelScope, so it is not tied to the fragment's
                // lifecycle and stops only when the view model is cleared.
                fragment.viewModel.let { it.viewModelScope.launch(block = PromptDismissLambda(it, 3)) }
            }
            1 -> {
                val fragment = (section.a_3 as FindFuelFragment)
                fragment.viewModel.let { it.viewModelScope.launch(block = PromptDismissLambda(it, 3)) }
                // Settings open right away, without waiting for the launched dismissal to finish.
                fragment.requireContext().openAppSettings()
            }
            2 -> {
                val fragment = (section.a_3 as FindFuelFragment)
                fragment.analytics.track(
                    DismissContactSupportWarningBannerEvent(
                        fragment.currentMapMode().mapModeDisplayName()
                    )
                )
                fragment.viewModel.let { it.viewModelScope.launch(block = PromptDismissLambda(it, 3)) }
            }
            3 -> {
                val fragment = (section.a_3 as FindFuelFragment)
                fragment.viewModel.let { it.viewModelScope.launch(block = PromptDismissLambda(it, 3)) }
                fragment.requireContext().openAppSettings()
            }
            4 -> {
                section.onPromptDismissed()
            }
            5 -> with((section.a_3 as FindFuelFragment)) {
                // Nothing starts when the fragment has no context, as when it is detached.
                context?.let { startActivity(
                    TwoFaInfoActivity.createIntent(
                        it,
                        currentMapMode().mapModeDisplayName(),
                        TwoFaBlockType.SOFT_BLOCK
                    )
                ) }
            }
            6 -> {
                section.onPromptDismissed()
            }
            7 -> with((section.a_3 as FindFuelFragment)) {
                context?.let { startActivity(
                    TwoFaInfoActivity.createIntent(
                        it,
                        currentMapMode().mapModeDisplayName(),
                        TwoFaBlockType.SOFT_BLOCK
                    )
                ) }
            }
            else -> with((section.a_3 as FindFuelFragment)) {
                // The drawer cycles through its states. Expanded goes to halfway, collapsed expands to
                // halfway, and any other state expands fully.
                if (section.isSheetInState(STATE_EXPANDED)) {
                    // In the expanded case, the Map view mode's tab is also cleared before
                    // expandSheet is called. This only happens when the current view mode is Map.
                    analytics.track(TapButtonToCloseDrawer.tapButtonToCloseDrawer)
                    (viewModel.viewState?.viewMode as? FindFuelFragmentViewState.ViewMode.Map)?.tab = null
                    section.expandSheet()
                } else if (section.isSheetInState(STATE_COLLAPSED)) {
                    analytics.track(TapButtonToHalfWayDrawer.tapButtonToHalfWayDrawer)
                    section.expandIfCollapsed()
                } else {
                    analytics.track(TapButtonToFullDrawer.tapButtonToFullDrawer)
                    section.setSheetState(STATE_EXPANDED)
                }
                // Whatever state the drawer was in, the truck stop sheet and the weigh station
                // sheet are closed afterwards, and the truck stop sheet reference is cleared. Both
                // steps are skipped when mapControlsSection is null.
                val controls = mapControlsSection
                controls?.truckStopSheet?.dismissAllowingStateLoss()
                controls?.truckStopSheet = null
                controls?.dismissWeighStationSheet()
            }
        }
    }
}
