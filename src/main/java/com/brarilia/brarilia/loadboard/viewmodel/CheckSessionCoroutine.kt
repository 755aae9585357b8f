package com.brarilia.brarilia.loadboard.viewmodel

import com.brarilia.brarilia.dashboard.viewmodel.delegate.DashboardSessionDelegate
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState

suspend fun LoadBoardViewModel.checkSessionCoroutine() {
    val session = DashboardSessionDelegate.toDefaultSessionState(getCurrentUserSessionUseCase.getResult())

    // Any state other than SessionStarted leaves sessionReady untouched, so observers keep the
    // last posted value.
    if (session is AccountSessionState.SessionStarted) {
        with(session.user) {
            // Whitespace-only values count as missing because isNotBlank is used.
            val hasCarrierInfo = carrierName.isNotBlank() && usDotNumber.isNotBlank()
            // Posts true when the carrier name or DOT number is missing
            sessionReady.postValue(!hasCarrierInfo)
        }

    } // No else option => don't do anything with the state if there is no data
}
