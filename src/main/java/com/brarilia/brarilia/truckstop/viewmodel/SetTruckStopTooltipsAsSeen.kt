/*
 * Marks one payment flow's truck stop tooltips as seen: the Brarilia Pay use case for easy-payable
 * stops, the old purchase one otherwise.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

internal suspend fun TruckStopDetailsViewModel.setTruckStopTooltipsAsSeen(truckStop: TruckStopUIModel) {
    if (truckStop.isEasyPayable) {
        useCaseStore.updateTruckStopBrariliaPayTooltipsStateUseCase.getResult(true)
    } else {
        useCaseStore.updateTruckStopOldPurchaseTooltipsStateUseCase.getResult(true)
    }
}
