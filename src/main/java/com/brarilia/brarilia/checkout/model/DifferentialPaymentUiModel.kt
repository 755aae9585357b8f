/*
 * Parcelable checkout payment model carrying the card summary, the total charge and the payment
 * type model; Parcelize requires every field to be parcelable.
 */
package com.brarilia.brarilia.checkout.model

import android.os.Parcelable
import com.brarilia.brarilia.payment.model.PaymentTypeUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DifferentialPaymentUiModel(
    val isSingleCharge: Boolean,
    val name: String,
    val type: String,
    val last4: String,
    val totalCharge: Double,
    val isInitial: Boolean,
    val paymentTypeSupportText: Int,
    val isGooglePay: Boolean,
    val paymentTypeUiModel: PaymentTypeUiModel
) : Parcelable {

    /**
     * The empty companion lets other code declare extensions on
     * DifferentialPaymentUiModel.Companion.
     */
    companion object
}
