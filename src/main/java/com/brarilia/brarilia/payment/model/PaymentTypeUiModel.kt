/*
 * Lists the kinds of payment method as a parcelable sealed class, where each kind gives an icon
 * resource. Every kind except Card is a singleton data object. Card carries a brand, and its icon
 * comes from that brand, so different card brands show different icons.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcelable
import com.brarilia.brarilia.R
import com.brarilia.brarilia.stripe.model.BrandUIModel
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PaymentTypeUiModel : Parcelable {
    abstract val iconRes: Int

    @Parcelize
    data object BankAccount : PaymentTypeUiModel() {
        override val iconRes: Int
            get() = R.drawable.ic_direct_debit
    }

    @Parcelize
    data object SpendCard : PaymentTypeUiModel() {
        override val iconRes: Int
            get() = R.drawable.ic_msa_spend_card_mini
    }

    /**
     * Reuses the spend card icon, so this kind and SpendCard look the same.
     */
    @Parcelize
    data object BrariliaCash : PaymentTypeUiModel() {
        override val iconRes: Int
            get() = R.drawable.ic_msa_spend_card_mini
    }

    @Parcelize
    data object BrariliaCard : PaymentTypeUiModel() {
        override val iconRes: Int
            get() = R.drawable.ic_brarilia_card_brand
    }

    @Parcelize
    data object FleetPay : PaymentTypeUiModel() {
        override val iconRes: Int
            get() = R.drawable.ic_fleet_pay
    }

    /**
     * A plain class, not a data class, so two Cards with the same brand are not equal unless they
     * are the same instance.
     */
    @Parcelize
    class Card(val brand: BrandUIModel) : PaymentTypeUiModel() {
        override val iconRes: Int
            get() = brand.getIcon()
    }

    companion object
}
