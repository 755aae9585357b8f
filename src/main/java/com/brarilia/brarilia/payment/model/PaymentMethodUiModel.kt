/*
 * Wraps a payment method entity in a sealed UI model with one subclass per kind: card, bank
 * account, unknown, FleetPay, Google Pay and Brarilia Cash. Each subclass supplies its icon,
 * analytics event and its own usable and available rules. The base class derives the display name,
 * primary flag and point multiplier from the entity, and it draws the badge and fee label onto
 * TextViews passed in by the caller. Each parcelled entity is stored as one string and read back
 * with Gson through PaymentMethodEntityParceler.
 */
package com.brarilia.brarilia.payment.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.widget.TextView
import androidx.annotation.StringRes
import com.facebook.appevents.internal.d
import com.google.gson.Gson
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AchPaymentType
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.CreditPaymentType
import com.brarilia.brarilia.analytics.DebitPaymentType
import com.brarilia.brarilia.analytics.GooglePayPaymentType
import com.brarilia.brarilia.analytics.UnknownEvent
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.extensions.createStyledText
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.stripe.model.BrandUIModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
sealed class PaymentMethodUiModel(
    open val entity: @WriteWith<PaymentMethodEntityParceler> PaymentMethodEntity,
) : Parcelable {
    /**
     * Left out of the parcel, so a restored model always comes back enabled, whatever it was
     * before.
     */
    @IgnoredOnParcel
    var enabled: Boolean = true

    abstract val iconRes: Int
    abstract val analyticsEvent: AnalyticsErrorEvent

    /**
     * These three getters read the entity on every access; a null name gives "" and a null
     * multiplier gives 0f.
     */
    val displayName: String get() = entity.displayName.orEmpty()
    val isPrimary: Boolean get() = entity.isPrimary
    val dollarPointMultiplier: Float get() = entity.dollarPointMultiplier ?: 0f

    abstract fun isUsable(): Boolean
    abstract fun isAvailable(): Boolean

    fun showPrimaryBadge(textBadge: TextView) {
        @StringRes
        var titleRes: Int = R.string.title_primary

        // Backup wins over primary, so an entity flagged as both shows the backup title. The text
        // is set even when the badge is hidden.
        if (isPrimary || entity.isBackup) {
            textBadge.setVisible()
            if (entity.isBackup) {
                titleRes = R.string.title_backup
            }
        } else {
            textBadge.setGone()
        }

        textBadge.setText(titleRes)
    }

    /**
     * Shows 'Fees may apply' for Google Pay, and the fee amount if surcharge is enabled
     * (the no-fee text when no percentage is set). Otherwise, the label is hidden.
     */
    fun showFeeLabel(textFee: TextView) {
        try {
            // Checked before the surcharge flag, so Google Pay always shows "fees may apply", even
            // when a surcharge is enabled.
            if (this is GooglePay) {
                textFee.text = textFee.context.getString(R.string.title_fees_may_apply)
                textFee.setVisible()
                return
            } else if (entity.isSurchargeEnabled) {
                // The percentage is used as the string's format argument, for example 3.0 fills
                // the fee template. A null percentage falls back to the no-fee text.
                val feeText = entity.surchargeFeePercentage?.let {
                    textFee.context.getString(R.string.title_fee_amount, it)
                } ?: textFee.context.getString(R.string.title_no_fee_amount)

                textFee.text = feeText
                textFee.setVisible()
                return
            }

            textFee.setGone()
        } catch (exception: Exception) {
            // Any failure, for example while formatting the text, hides the label instead of
            // leaving stale text showing.
            textFee.setGone()
            exception.printStackTrace()
        }
    }

    @Parcelize
    class Card(
        val brand: BrandUIModel,
        val number: String,
        override val entity: @WriteWith<PaymentMethodEntityParceler> PaymentMethodEntity,
        val cardEntity: CardEntity?,
    ) : PaymentMethodUiModel(entity) {
        override val iconRes: Int get() = brand.getIcon()

        /**
         * A card counts as credit only when the entity says so; every other card reports the debit
         * event.
         */
        override val analyticsEvent: AnalyticsErrorEvent
            get() = if (entity.isCreditCard) {
                CreditPaymentType.creditMethod
            } else DebitPaymentType.debitMethod

        /**
         * Cards are never usable here, whatever their brand.
         */
        override fun isUsable(): Boolean {
            return false
        }

        override fun isAvailable(): Boolean {
            // The Brarilia card brand is never offered. Every other brand is available.
            return brand != BrandUIModel.BRARILIA_CARD
        }

        /**
         * True only for a Brarilia-brand card whose card entity reports itself disabled; a null
         * cardEntity gives false.
         */
        val isBrariliaCardDisabled: Boolean
            get() = brand == BrandUIModel.BRARILIA_CARD && cardEntity?.isDisabled() == true
    }

    @Parcelize
    class BankAccount(
        override val entity: @WriteWith<PaymentMethodEntityParceler> PaymentMethodEntity,
    ) : PaymentMethodUiModel(entity) {
        override val iconRes: Int get() = R.drawable.ic_direct_debit
        override val analyticsEvent: AnalyticsErrorEvent get() = AchPaymentType.achMethod

        /**
         * For example, a rejected account is neither usable nor available, while an expired one
         * that is not rejected is usable but not available.
         */
        override fun isUsable(): Boolean = !entity.isRejected

        /**
         * A null last4 becomes an empty string.
         */
        @Suppress("SENSELESS_COMPARISON")
        val last4: String get() = entity.last4 ?: ""

        override fun isAvailable(): Boolean = isUsable() && !entity.isExpired

        /**
         * Returns "Bank Name - XXXX", or the styled pending verification or failed text
         */
        fun buildStatusText(context: Context): SpannableString {
            // Pending is checked before failed, so an entity with both flags shows the pending
            // text.
            if (entity.isVerificationPending) {
                return context.createStyledText(
                    R.string.title_pending_verification,
                    R.color.colors_content_default_tertiary
                )
            } else if (entity.isFailed) {
                return context.createStyledText(
                    R.string.title_carousel_failed,
                    R.color.colors_content_negative_primary
                )
            }

            // Blank parts become empty but the separator stays; for example, a null bank name with
            // last4 "1234" gives " - 1234".
            return SpannableString(
                (if (entity.bankName.isNullOrBlank()) "" else entity.bankName) + " - " +
                    (if (entity.last4.isNullOrBlank()) "" else entity.last4)
            )
        }

        /**
         * A null bank name becomes an empty string.
         */
        val bankName: String
            @Suppress("SENSELESS_COMPARISON")
            get() = entity.bankName ?: ""
    }

    @Parcelize
    class Unknown(
        override val entity: @WriteWith<PaymentMethodEntityParceler> PaymentMethodEntity,
        val brand: BrandUIModel,
    ) : PaymentMethodUiModel(entity) {

        /**
         * Builds the model with the UNKNOWN brand when no brand is known.
         */
        constructor(entity: PaymentMethodEntity) : this(entity, BrandUIModel.UNKNOWN)

        override val iconRes: Int get() = R.drawable.ic_credit_card_unknown
        override val analyticsEvent: AnalyticsErrorEvent get() = UnknownEvent.unknownEvent

        /**
         * Unknown methods are never usable and never available.
         */
        override fun isUsable(): Boolean {
            return false
        }

        override fun isAvailable(): Boolean {
            return false
        }
    }

    @Parcelize
    class FleetPay(
        override val entity: @WriteWith<PaymentMethodEntityParceler> PaymentMethodEntity,
    ) : PaymentMethodUiModel(entity) {
        override val iconRes get() = R.drawable.ic_fleet_pay
        /**
         * Fully qualified to avoid the nested BrariliaCash class. FleetPay reports the same event
         * as Brarilia Cash.
         */
        override val analyticsEvent get() = com.brarilia.brarilia.analytics.BrariliaCash.brariliaCash

        /**
         * FleetPay is always available but never usable.
         */
        override fun isUsable(): Boolean = false

        override fun isAvailable(): Boolean = true

        /**
         * Returns null when the spend rules or their daily rule are missing.
         */
        fun getDailyLimit(): Double? {
            return entity.spendRules?.daily?.amount
        }

        /**
         * Returns null when there are no spend rules.
         */
        fun getRemainingAmount(): Double? {
            return entity.spendRules?.remaining
        }
    }

    @Parcelize
    class GooglePay(
        override val entity: @WriteWith<PaymentMethodEntityParceler> PaymentMethodEntity,
    ) : PaymentMethodUiModel(entity) {
        override val iconRes: Int get() = R.drawable.ic_google_pay_mark
        override val analyticsEvent: AnalyticsErrorEvent get() = GooglePayPaymentType.googlePayMethod

        /**
         * Google Pay, like FleetPay, is available but never usable.
         */
        override fun isUsable() = false
        override fun isAvailable(): Boolean = true
    }

    @Parcelize
    class BrariliaCash(
        override val entity: @WriteWith<PaymentMethodEntityParceler> PaymentMethodEntity,
    ) : PaymentMethodUiModel(entity) {
        override val iconRes get() = R.drawable.carousel_msa
        override val analyticsEvent get() = com.brarilia.brarilia.analytics.BrariliaCash.brariliaCash

        /**
         * The only subclass whose isUsable returns true with no condition.
         */
        override fun isUsable(): Boolean = true
        override fun isAvailable(): Boolean = true
    }

    companion object
}

/**
 * Parcels a payment method entity as its JSON form.
 */
object PaymentMethodEntityParceler : Parceler<PaymentMethodEntity> {
    /**
     * Reads the single string written by write and parses it back into an entity with Gson.
     */
    override fun create(parcel: Parcel): PaymentMethodEntity =
        Gson().fromJson(parcel.readString(), PaymentMethodEntity::class.java)

    override fun PaymentMethodEntity.write(parcel: Parcel, flags: Int) {
        // Writes the entity as one string, which create reads back.
        parcel.writeString(d.g0(this))
    }
}
