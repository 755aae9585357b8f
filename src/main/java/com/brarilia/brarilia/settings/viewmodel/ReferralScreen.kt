package com.brarilia.brarilia.settings.viewmodel

/** The More tab's referral row: loading, then the user's code (empty when there is none). */
object ReferralScreen {
    sealed class ReferralScreenState

    object LoadingState : ReferralScreenState()

    class ReferralCodeState(val code: String = "") : ReferralScreenState()

    fun loadingState(): ReferralScreenState = LoadingState
}
