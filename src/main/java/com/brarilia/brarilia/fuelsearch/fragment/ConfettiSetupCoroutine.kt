/*
 * After a one-second suspension, shows and fires the confetti Rive animation only when the
 * fragment arguments hold a true "first_open" flag. It then attaches a RiveStateListener so pause
 * events reach the fragment.
 */
package com.brarilia.brarilia.fuelsearch.fragment

import app.rive.runtime.kotlin.core.Fit
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.extensions.widget.setVisible
import kotlinx.coroutines.delay

suspend fun FindFuelFragment.setupConfetti() {
    delay(TimeDurations.ONE_SECOND)
    val params = viewStateAccessor.arguments

    if (params != null && params.getBoolean("first_open", false)) {
        viewBinding.viewConfetti.apply {
            setVisible()
            fit = Fit.LAYOUT
            fireState("State Machine 1", "trigger")
            registerListener(RiveStateListener(this@setupConfetti))
        }
    }
}
