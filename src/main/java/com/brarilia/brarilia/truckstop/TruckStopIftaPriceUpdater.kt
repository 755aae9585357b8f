package com.brarilia.brarilia.truckstop

import com.brarilia.brarilia.fuelsearch.fragment.viewsection.LambdaDispatcher
import com.brarilia.brarilia.truckstop.model.ProductUiModel

class TruckStopIftaPriceUpdater(private val product: ProductUiModel, private val activity: TruckStopDetailsActivity) {

    suspend fun update() {
        val dispatchIftaPrice = LambdaDispatcher(18, product, activity)
        
        // One dispatcher fills both IFTA price texts, so the top-level and details copies show the
        // same product.
        dispatchIftaPrice(activity.binding.textLessIftaPrice)
        dispatchIftaPrice(activity.binding.layoutDetails.textLessIftaPrice)
    }
}
