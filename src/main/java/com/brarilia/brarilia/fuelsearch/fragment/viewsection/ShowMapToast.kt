package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.view.View
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.delay

/**
 * Requests a toast to show on the map with [message] after an initial [openTransitionDelay]. After
 * displaying for [closeTransitionDelay], the toast will hide itself.
 *
 * @param openTransitionDelay the delay between requesting that the toast appear and actually making
 * it visible to users.
 * @param message text to show on the toast.
 * @param closeTransitionDelay delays applied after opening the toast and devoted to leaving it
 * visible.
 * @param doOnDismiss action to invoke when the toast disappears.
 */
suspend fun FindFuelFragment.showMapToast(
    openTransitionDelay: Long,
    message: String,
    closeTransitionDelay: Long,
    doOnDismiss: (() -> Unit)? = null
) {
    // There must be an active binding to show this toast. Define some references to make it easier
    // to transform the toast
    val binding = viewBindingAccessor ?: return
    // Without a binding or a toast view, nothing is shown and doOnDismiss is never called.
    val mapToast = binding.mapToast ?: return

    // Wait for the open delay, then set up the text just before we make the toast visible
    delay(openTransitionDelay)
    mapToast.text = message

    // Make the toast visible, then hide it after the close delay
    mapToast.visibility = View.VISIBLE
    // The time from the call to dismissal is openTransitionDelay plus closeTransitionDelay, e.g.
    // 300 + 2000 gives 2300 ms. If the coroutine is cancelled while waiting here, the toast stays
    // visible and doOnDismiss does not run.
    delay(closeTransitionDelay)
    mapToast.visibility = View.GONE

    // After the toast is hidden, invoke the dismiss action, if there is one.
    doOnDismiss?.invoke()
}
