/*
 * Collects one of two banner flows from the auth requirements use case, the contact support one
 * for variant 0 and the two-factor one otherwise. It hands each value to a
 * TruckStopBannerVisibilityCollector built with variant 0 or 1 to match.
 */
package com.brarilia.brarilia.truckstop

import kotlinx.coroutines.flow.collectLatest

// variant 0 observes the contact support banner state, any other value the two-factor banner state
class TruckStopBannerCollector(
    private val activity: TruckStopDetailsActivity,
    private val variant: Int,
) {
    
    suspend fun collect() {
        when (variant) {
            0 -> {
                val flow = activity.truckStopViewModel.dependencies.authRequirementsUseCase.shouldShowReservationContactSupportBanner()
                // collectLatest cancels the handling of an older value as soon as a newer one
                // arrives, and this call suspends until the flow ends.
                flow.collectLatest { visible ->
                    TruckStopBannerVisibilityCollector(activity, 0).collect(visible)
                }
            }
            else -> {
                val flow = activity.truckStopViewModel.dependencies.authRequirementsUseCase.shouldShowReservationTwoFaBanner()
                flow.collectLatest { visible ->
                    TruckStopBannerVisibilityCollector(activity, 1).collect(visible)
                }
            }
        }
    }
}
