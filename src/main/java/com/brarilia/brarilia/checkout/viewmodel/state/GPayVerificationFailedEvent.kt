package com.brarilia.brarilia.checkout.viewmodel.state

/**
 * Prints like GPayVerificationFailedResult, but data equality also checks type, so they never
 * match.
 */
internal data class GPayVerificationFailedEvent(
    val verificationState: DiscountState
): ViewState() {
    // Both verification-failure variants print under the same name
    override fun toString(): String = "GPayVerificationFailed(verificationState=$verificationState)"
}
