/*
 * Builds the request body for a fuel purchase: one "transaction" key that holds a nested map
 * copied from purchaseParams.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.usecase.params.FuelPurchaseTransactionParams

class FuelPurchaseParamsToRequestParams :
    Mapper<FuelPurchaseTransactionParams, HashMap<String, Any?>> {
    override fun mapFrom(obj: FuelPurchaseTransactionParams) = HashMap<String, Any?>().apply {

        // Credits are converted to Double and stay null when absent; the other values pass through
        // unchanged, including null ones.
        put(
            "transaction",

            hashMapOf(
                "stripe_token" to obj.purchaseParams.paymentMethodId,
                "truck_stop_id" to obj.purchaseParams.truckStopId,
                "gallons" to obj.purchaseParams.gallons,
                "credits" to obj.purchaseParams.credits?.toDouble(),
                "promotion_code" to obj.purchaseParams.promotionCode
            )
        )
    }
}
