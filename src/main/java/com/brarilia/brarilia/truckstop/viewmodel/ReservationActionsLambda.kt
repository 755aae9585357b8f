/*
 * Extension functions on TruckStopViewModel2 that run account, reward, banner and sync use cases.
 * The first two turn outcomes into states posted to LiveData, and the rest ignore their results.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsEmpty
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.parking.state.ParkingReloadAction
import com.brarilia.brarilia.parking.state.ParkingStatusUpdateRequest

internal suspend fun TruckStopViewModel2.loadBonusStatus() {
    val result = dependencies.getCurrentAccountUseCase.getResult()
    // A successful account lookup posts ParkingStatusUpdateRequest, and any other result posts
    // ParkingReloadAction.
    val state = if (result is Result.Success) {
        ParkingStatusUpdateRequest
    } else {
        ParkingReloadAction
    }
    bonusDiscountsState.postValue(state)
}

internal suspend fun TruckStopViewModel2.loadRewards() {
    // When bonus discounts are disabled, the rewards program is not loaded and an empty state is
    // posted instead.
    if (isBonusDiscountsEnabled()) {
        loadRewardsProgram()
    } else {
        rewardsState.postValue(MonthlyDiscountsEmpty)
    }
}

internal suspend fun TruckStopViewModel2.closeContactSupport() {
    // Only stores the flag, and no state is posted here.
    dependencies.authRequirementsUseCase.setShouldShowReservationContactSupportBanner(false)
}

internal suspend fun TruckStopViewModel2.closeTwoFaBanner() {
    dependencies.authRequirementsUseCase.setShouldShowReservationTwoFaBanner(false)
}

internal suspend fun TruckStopViewModel2.getPaymentMethods() {
    dependencies.syncCheckoutPaymentMethodsUseCase.getResult()
}

internal suspend fun TruckStopViewModel2.refresh() {
    dependencies.loadGlobalParamsUseCase.getResult()
}
