package com.brarilia.brarilia.truckstop

import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.truckstop.model.ProductUiModel

class TruckStopIftaPriceUpdater(private val product: ProductUiModel, private val activity: TruckStopDetailsActivity) {

    suspend fun update() {
        // One dispatcher fills both IFTA price texts, so the top-level and details copies show the
        // same product.
        dispatchIftaPrice(activity.binding.textLessIftaPrice)
        dispatchIftaPrice(activity.binding.layoutDetails.textLessIftaPrice)
    }

    /**
     * The price text (fuelsearch's LambdaDispatcher case 18, written here). A null pricing or null
     * price hides the view. The text and click handler are set only when a price exists.
     */
    private fun dispatchIftaPrice(appCompatTextView: AppCompatTextView) {
        val lessIftaPrice = product.entity.lessIftaPrice
        if (lessIftaPrice != null) {
            appCompatTextView.text = appCompatTextView.getFormattedString(R.string.title_less_ifta_price, lessIftaPrice)
            appCompatTextView.setVisible()
            appCompatTextView.setOnClick { TruckStopDetailsCallback(activity, 14)() }
        } else {
            appCompatTextView.setGone()
        }
    }
}
