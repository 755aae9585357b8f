/*
 * Keeps the contact-support and TwoFa banners in step with flows from the view model's banner
 * provider, setting each banner's visibility on every emitted value. The resumed variants collect
 * only while the fragment is at least RESUMED, cancelling on pause and restarting on resume.
 * observeEventChannel sends a null signal into the fragment's event channel.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class FuelCodesStateObserver(
    private val fragment: FuelCodesFragment
) {

    suspend fun observeContactSupportBanner() {
        fragment.viewModel.bannerProvider.shouldShowReservationContactSupportBanner()
            .collectLatest { show -> fragment.binding.contactSupportBanner.root.isVisible = show }
    }

    suspend fun observeContactSupportBannerWhenResumed() {
        val lifecycle = this@FuelCodesStateObserver.fragment.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            observeContactSupportBanner()
        }
    }

    suspend fun observeTwoFaBanner() {
        fragment.viewModel.bannerProvider.shouldShowReservationTwoFaBanner()
            .collectLatest { show ->
                fragment.binding.twoFaBanner.root.isVisible = show
            }
    }

    suspend fun observeTwoFaBannerWhenResumed() {
        val lifecycle = this@FuelCodesStateObserver.fragment.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            observeTwoFaBanner()
        }
    }

    suspend fun observeEventChannel() {
        // send suspends until the channel accepts the value, so the calling coroutine waits.
        fragment.eventChannel.send(null)
    }
}
