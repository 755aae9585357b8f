package com.brarilia.brarilia.stalkerunit

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.ReceiptEvent
import com.brarilia.brarilia.databinding.TruckStopCodeBinding
import com.brarilia.brarilia.extensions.widget.setAllVisible
import com.brarilia.brarilia.extensions.widget.setGone

/**
 * Binds stalker unit states to the [TruckStopCodeBinding] instance. The navigation callback is the
 * shell's action to run after binding (its NavigationActions or MainNavigationAction), or null.
 */
object StalkerUnitBinder {

    /**
     * Shows the truck stop name together with its voucher code.
     */
    fun showCodes(
        stalkerUnitBinding: TruckStopCodeBinding,
        truckStopName: String,
        voucherCode: String,
        navigationActions: (() -> Any)?
    ) {
        stalkerUnitBinding.apply {
            textTruckStopName.text = truckStopName
            textCode.text = voucherCode
            // Code mode hides the count and state rows, so only the stop name and the code group
            // are shown.
            textCodesCount.setGone()
            textState.setGone()
            setAllVisible(textTruckStopName, groupCode)
        }
        // A null navigationActions only updates the views and navigates nowhere.
        navigationActions?.invoke()
    }

    /**
     * Shows the receipt title with the truck stop name and posts a receipt event.
     */
    fun showReceipt(
        stalkerUnitBinding: TruckStopCodeBinding,
        truckStopName: String,
        navigationActions: (() -> Any)?
    ) {
        stalkerUnitBinding.apply {
            textCodesCount.setGone()
            groupCode.setGone()
            // In receipt mode the name row shows the receipt title and the stop name moves into
            // textState.
            textTruckStopName.setText(R.string.title_receipt)
            textState.text = truckStopName
            setAllVisible(textTruckStopName, textState)
        }
        // The receipt event is posted before the navigation callback runs.
        CheckoutEventBus.postEvent(ReceiptEvent)
        navigationActions?.invoke()
    }
}
