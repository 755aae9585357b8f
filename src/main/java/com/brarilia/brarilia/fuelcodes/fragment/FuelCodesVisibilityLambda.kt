/*
 * Suspend lambdas that show or hide the fragment's contact-support and two-factor soft prompts. An
 * analytics view event is logged only when a prompt is shown, never when it is hidden.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import com.brarilia.brarilia.analytics.ViewContactSupportSoftPrompt
import com.brarilia.brarilia.analytics.ViewRealTwoFaSoftPromptEvent
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible

val FuelCodesFragment.showSoftContactSupportPrompt: suspend (Boolean) -> Unit get() = { show: Boolean ->
    if (show) {
        analyticsTracker.track(ViewContactSupportSoftPrompt("purchases tab"))
        binding.contactSupportPrompt.root.setVisible()
    } else {
        binding.contactSupportPrompt.root.setGone()
    }
}

/**
 * Unlike the contact-support prompt, this one makes the view visible before tracking the event.
 */
val FuelCodesFragment.showSoftRealTwoFactorAuthPrompt: suspend (Boolean) -> Unit get() = { show: Boolean ->
    if (show) {
        binding.twoFaPrompt.root.setVisible()
        analyticsTracker.track(ViewRealTwoFaSoftPromptEvent("purchases tab"))
    } else {
        binding.twoFaPrompt.root.setGone()
    }
}
