/*
 * Suspends for 500 ms, then reveals the pay button. If the calling coroutine is cancelled during
 * the delay, the button stays hidden.
 */
package com.brarilia.brarilia.checkout.fragment

import android.view.View
import com.brarilia.brarilia.databinding.FragmentCheckoutBinding
import kotlinx.coroutines.delay

internal suspend fun showBrariliaPayAfterDelay(viewBinding: FragmentCheckoutBinding) {
    delay(500)
    viewBinding.sectionBrariliaPayReservation.buttonBrariliaPay.visibility = View.VISIBLE
}
