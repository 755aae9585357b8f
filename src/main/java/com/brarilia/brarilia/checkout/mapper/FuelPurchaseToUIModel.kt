/*
 * Turns a fuel purchase transaction entity into the text and values that checkout and receipt
 * screens display. Dates arrive as ISO text and are reformatted through the private dateFrom
 * helper. Amounts go through the currency utilities, and nested products and payments are mapped
 * one item at a time. Missing text mostly becomes an empty string, while credit amounts stay null
 * unless they are positive. The original entity is also kept on the result.
 */
package com.brarilia.brarilia.checkout.mapper

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.model.DifferentialPaymentUiModel
import com.brarilia.brarilia.checkout.model.TransactionProductUIModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.payment.model.PaymentTypeUiModel
import com.brarilia.brarilia.stripe.mapper.NameToBrandUIModel
import com.brarilia.brarilia.utils.NumberFormatUtils
import java.math.BigDecimal
import java.util.Locale

/**
 * Class that implements the logic to convert [TransactionEntity] to [TransactionUiModel]
 */
object FuelPurchaseToUIModel : Mapper<TransactionEntity, TransactionUiModel> {

    override fun mapFrom(obj: TransactionEntity): TransactionUiModel {

        // The raw credit values are kept so that the positive checks below can decide whether a
        // credit line is shown at all.
        val creditsAppliedRaw = obj.creditsApplied
        val creditIssuedRaw = obj.creditIssued

        // The subtotal uses the pre-discount total when it is positive. Otherwise it is rebuilt as
        // the total plus applied credits, so a pre-discount total of 0.0 with a total of 45.0 and
        // 5.0 in credits gives 50.0. When both totals are null, the subtotal is null, the
        // formatted subtotal is empty and rawSubtotal is zero.
        val subtotalValue = obj.totalForDriverWithoutDiscount?.let {
            if (it > 0)
                BigDecimal(it.toString())
            else null
        } ?: obj.totalForDriver?.let {
            // Missing credits count as zero, so a total on its own still yields a subtotal.
            val db = obj.creditsApplied ?: 0.0
            BigDecimal(it.toString()).add(BigDecimal(db.toString()))
        }

        // Without a truck stop, its id falls back to "0" and its name and state to empty text. The
        // location joins only the non-blank parts of city and state, so a blank state leaves just
        // the city with no trailing comma.
        val stop = obj.truckStop
        return TransactionUiModel(
            transactionId = obj.purchaseId,
            gallons = NumberFormatUtils.doubleToString(obj.gallons, decimalPlaces = 3, defaultValue = ""),
            redeemedGallons = NumberFormatUtils.doubleToString(obj.redeemedGallons, decimalPlaces = 3, defaultValue = "0.000"),
            truckStopId = stop?.id ?: "0",
            truckStopName = stop?.name ?: "",
            location = stop?.let { listOf(it.city, it.state).filter(String::isNotBlank).joinToString(", ") } ?: "",
            purchaserName = obj.driverName ?: "",
            createdAt = obj.transactionDate.dateFrom("MM/dd/yyyy") ?: "",
            createdDate = DateUtils.toDateOrNull(obj.transactionDate, DateUtils.ISOPattern),
            createdAtHumanFormat = obj.transactionDate.dateFrom("MMM dd, yyyy") ?: "",
            expirationDate = obj.expirationDate.dateFrom("MM/dd/yyyy") ?: "",
            creditIssued = creditIssuedRaw?.takeIf { it > 0 }?.let { CurrencyUtils.toCurrencyOrNull(it) },
            creditedDate = obj.dateCredited.dateFrom("MMM dd, yyyy"),
            truckStopState = stop?.state ?: "",
            totalForDriver = CurrencyUtils.toCurrencyOrZero(obj.totalForDriver),
            subtotal = CurrencyUtils.toCurrency(subtotalValue) ?: "",
            rawSubtotal = subtotalValue ?: BigDecimal.ZERO,
            creditsApplied = creditsAppliedRaw?.takeIf { it > 0 }?.let { CurrencyUtils.toCurrencyOrNull(it) },
            savings = CurrencyUtils.toCurrency(obj.savings),
            iconUrl = obj.icon,
            authorizedAmount = CurrencyUtils.toCurrencyOr(obj.authorizationAmount, ""),
            discountPerGallon = CurrencyUtils.toCurrencyOr(obj.discountPerGallon, ""),
            totalDiscount = CurrencyUtils.toCurrencyOr(obj.totalDiscount, ""),
            totalForDriverWithoutDiscount = CurrencyUtils.toCurrencyOr(obj.totalForDriverWithoutDiscount, ""),
            products = obj.transactionProducts?.map {
                // Each product carries the transaction's in-network flag. Its bonus discount
                // appears only when it is above zero.
                TransactionProductUIModel(
                    it.name, NumberFormatUtils.doubleToString(it.quantity.toDouble(), decimalPlaces = 3, defaultValue = "0.000"),
                    CurrencyUtils.toCurrencyOrZero(it.retailPrice), CurrencyUtils.toCurrencyOrZero(it.brariliaPrice),
                    CurrencyUtils.toCurrencyOrZero(it.totalAmount), obj.isInNetwork,
                    it.bonusDiscount?.takeIf { discount -> discount > 0 }?.let { discount -> CurrencyUtils.toCurrencyOrNull(discount) }
                )
            },
            payments = obj.payments?.let { payments ->
                payments.map { payment ->
                    val method = payment.paymentMethod
                    // Fleet is checked first, so a fleet payment becomes FleetPay whatever its
                    // method type. Any unmatched type falls through to a card whose brand comes
                    // from the lowercased method name, or from an empty name when there is no
                    // method.
                    val type = when {
                        payment.isFleet() -> PaymentTypeUiModel.FleetPay
                        method?.type == "bank_account" -> PaymentTypeUiModel.BankAccount
                        method?.type == "brarilia_cash" -> PaymentTypeUiModel.BrariliaCash
                        else -> PaymentTypeUiModel.Card(NameToBrandUIModel().mapFrom(method?.name?.lowercase(Locale.US) ?: ""))
                    }
                    // isSingleCharge is true only when the transaction has exactly one payment. A
                    // missing charge or initial flag becomes 0.0 or false.
                    DifferentialPaymentUiModel(
                        isSingleCharge = payments.size == 1,
                        name = method?.name ?: "",
                        type = method?.type ?: "",
                        last4 = method?.last4 ?: "",
                        totalCharge = payment.totalCharge ?: 0.0,
                        isInitial = payment.isInitial ?: false,
                        paymentTypeSupportText = if (payment.isFleet()) R.string.title_fleet_pay else R.string.title_credit_card,
                        isGooglePay = method?.isGooglePay ?: false,
                        paymentTypeUiModel = type
                    )
                }
            },
            entity = obj
        )
    }

    /**
     * Method to apply a [dataFormat] into a [String] date, modifying the format if necessary.
     *
     * @param dataFormat Format to change into
     * @return Formatted [String] date, or null if the date is missing or can't be parsed
     */
    private fun String?.dateFrom(dataFormat: String): String? {
        // A null string, or one that does not parse with the ISO pattern, yields null. Most
        // callers then substitute empty text, but the credited date stays null.
        return this?.let {
            DateUtils.toDateOrNull(it, DateUtils.ISOPattern)?.let { date ->
                DateUtils.format(date, dataFormat)
            }
        }
    }
}
