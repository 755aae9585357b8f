/*
 * Collects two banner flows from the auth requirements use case for the dashboard fragment. Kind
 * 1, and any kind other than 0, 1 or 2, wraps kind 0 or kind 2 in repeatOnLifecycle. Collection
 * then starts on each resume and is cancelled when the fragment drops below RESUMED.
 */
package com.brarilia.brarilia.dashboard.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class DashboardBannerCollector(val kind: Int, private val fragment: DashboardFragment) {

	suspend fun collect() {
		when (kind) {
			0 -> fragment.viewModel.dependencies.authRequirementsUseCase.shouldShowReservationTwoFaBanner().collectLatest(DashboardFlagCollector(fragment, 0))
			1 -> fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { DashboardBannerCollector(0, fragment).collect() }
			2 -> fragment.viewModel.dependencies.authRequirementsUseCase.shouldShowReservationContactSupportBanner().collectLatest(DashboardFlagCollector(fragment, 1))
			else -> fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { DashboardBannerCollector(2, fragment).collect() }
		}
	}
}
