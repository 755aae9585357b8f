package com.brarilia.brarilia.payment

import com.pelleza.link.result.LinkError

/**
 * The payment manager's bank-link exit (kind 3, the only one its link steps take): the bank's
 * sign-in closed without a link, so the pending link is dropped and the error, if any, is shown.
 */
class PaymentManagerCallbacks(
    private val activity: PaymentManagerActivity,
    private val kind: Int
) : (LinkError?) -> Unit {

    override fun invoke(error: LinkError?) {
        activity.pendingOption = null
        activity.updateScreen()
        error?.let { androidx.media3.common.audio.c.T(activity.binding, it.errorMessage) }
    }
}
