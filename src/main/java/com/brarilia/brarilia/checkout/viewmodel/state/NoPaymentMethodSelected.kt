package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

/** No usable payment method at the stop; a pro driver may still reserve. */
internal class NoPaymentMethodSelected(
    val truckStop: TruckStopMinimalUiModel,
    val isPro: Boolean,
) : RedeemingBaseState()
