package com.brarilia.brarilia.checkout.viewmodel.state

/**
 * Data equality compares verificationState and type, so it never equals the Event variant.
 */
internal data class GPayVerificationFailedResult(
    val verificationState: DiscountState
): ErrorBaseState() {
    // Both verification-failure variants print under the same name
    override fun toString(): String = "GPayVerificationFailed(verificationState=$verificationState)"
}
