/*
 * Sealed states for a referral-code step, so a when over them can list every case.
 */
package com.brarilia.brarilia.login.viewmodel.state

sealed class ReferralCodeState {

    object Loading : ReferralCodeState()
    object Success : ReferralCodeState()
    object EmptyReferralCode : ReferralCodeState()
    object FilledReferralCode : ReferralCodeState()

    /**
     * Only the two error cases carry a message.
     */
    class InviteCodeError(val message: String) : ReferralCodeState()
    class TransactionError(val message: String) : ReferralCodeState()
}
