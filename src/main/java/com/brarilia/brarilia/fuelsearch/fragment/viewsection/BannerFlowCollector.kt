/*
 * Collects one of the two reservation banner flows from the auth requirements use case. Each
 * emitted value goes to a ToggleViewsVisibility of the matching kind, which shows or hides that
 * banner and logs the view.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows one reservation banner flow: [kind] 0 is the contact-support banner,
 * any other value the two-factor banner.
 */
internal class BannerFlowCollector(
    private val fragment: FindFuelFragment,
    private val holder: DrawerSectionController,
    private val kind: Int,
) {
    /**
     * Suspends until the chosen flow completes or the calling coroutine is cancelled.
     */
    suspend fun start() {
        fragment.run {
            if (kind == 0) {
                // collectLatest cancels an unfinished update when a newer value arrives, so only
                // the newest value is fully applied.
                viewModel.dependencies.authRequirementsUseCase.shouldShowReservationContactSupportBanner().collectLatest { show ->
                    with(ToggleViewsVisibility(fragment = fragment, holder = holder, kind = 0)) {
                        update(show)
                    }
                }
            } else {
                viewModel.dependencies.authRequirementsUseCase.shouldShowReservationTwoFaBanner().collectLatest { show ->
                    with(ToggleViewsVisibility(fragment = fragment, holder = holder, kind = 1)) {
                        update(show)
                    }
                }
            }
        }
    }
}
