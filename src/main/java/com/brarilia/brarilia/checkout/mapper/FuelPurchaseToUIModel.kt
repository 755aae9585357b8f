package com.brarilia.brarilia.checkout.mapper

import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.mapper.CreditCardToCreditCardUIModel
import com.brarilia.brarilia.utils.NumberFormatUtils
import java.math.BigDecimal

/**
 * Class that implements the logic to convert [TransactionEntity] to [TransactionUiModel]
 */
object FuelPurchaseToUIModel : Mapper<TransactionEntity, TransactionUiModel> {

    override fun mapFrom(obj: TransactionEntity): TransactionUiModel {

        val creditsAppliedRaw = obj.creditsApplied
        val creditIssuedRaw = obj.creditIssued

        // Prefers the positive pre-discount total; otherwise uses totalForDriver plus
        // creditsApplied (missing credits count as 0), e.g. 45.50 + 4.50 = 50.00. Both totals
        // missing gives null.
        val subtotalValue = obj.totalForDriverWithoutDiscount?.let {
            if (it > 0)
                // Building from the string keeps the printed decimal; BigDecimal(0.1) would carry
                // the double's binary expansion instead.
                BigDecimal(it.toString())
            else null
        } ?: obj.totalForDriver?.let {
            val db = obj.creditsApplied ?: 0.0
            BigDecimal(it.toString()).add(BigDecimal(db.toString()))
        }

        // Chooses the mapper by payment method type; a missing payment method leaves this null.
        val paymentMethodUI: PaymentMethodUiModel? = obj.paymentMethod?.let {
            when (it) {
                is PaymentMethodEntity.BankAccount -> BankAccountToUIModel.mapFrom(it)
                is PaymentMethodEntity.CreditCard -> CreditCardToCreditCardUIModel().mapFrom(it)
            }
        }

        // Missing text fields become "" (truck stop id becomes "0"), and credit amounts stay null
        // unless positive.
        return TransactionUiModel(
            externalId = obj.externalId ?: "",
            gallons = NumberFormatUtils.doubleToString(obj.gallons, decimalPlaces = 3, def = ""),
            redeemedGallons = NumberFormatUtils.doubleToString(obj.redeemedGallons, decimalPlaces = 3, def = "0.000"),
            truckStopId = obj.truckStopId ?: "0",
            truckStopName = obj.truckStopName ?: "",
            truckStopLocation = obj.truckStopLocation ?: "",
            driverName = obj.driverName ?: "",
            createdDate = obj.createdAt.dateFrom("MM/dd/yyyy") ?: "",
            createdAtDate = DateUtils.toDateOrNull(obj.createdAt, DateUtils.ISOPattern),
            createdAt = obj.createdAt.dateFrom("MMM dd, yyyy") ?: "",
            expirationDate = obj.expirationDate.dateFrom("MM/dd/yyyy") ?: "",
            creditIssued = creditIssuedRaw?.takeIf { it > 0 }?.let { CurrencyUtils.toCurrencyOrNull(it) },
            dateCredited = obj.dateCredited.dateFrom("MMM dd, yyyy") ?: "",
            barcodeUrl = obj.barcodeUrl,
            truckStopState = obj.truckStopState ?: "",
            totalForDriver = CurrencyUtils.toCurrencyOrZero(obj.totalForDriver),
            subtotalForDriver = CurrencyUtils.toCurrency(subtotalValue),
            totalBenefits = subtotalValue ?: BigDecimal.ZERO,
            creditsApplied = creditsAppliedRaw?.takeIf { it > 0 }?.let { CurrencyUtils.toCurrencyOrNull(it) },
            savings = CurrencyUtils.toCurrency(obj.savings),
            bankAccountSavings = CurrencyUtils.toCurrency(obj.bankAccountSavings),
            icon = obj.icon,
            authorizationAmount = CurrencyUtils.toCurrencyOr(obj.authorizationAmount, ""),
            discountPerGallon = CurrencyUtils.toCurrencyOr(obj.discountPerGallon, ""),
            totalDiscount = CurrencyUtils.toCurrencyOr(obj.totalDiscount, ""),
            totalForDriverWithoutDiscount = CurrencyUtils.toCurrencyOr(obj.totalForDriverWithoutDiscount, ""),
            paymentMethod = paymentMethodUI,
            transactionEntity = obj
        )
    }

    /**
     * Method to apply a [dataFormat] into a [String] date, modifying the format if necessary.
     *
     * @param dataFormat Format to change into
     * @return Formatted [String] date, or null if the date is missing or can't be parsed
     */
    private fun String?.dateFrom(dataFormat: String): String? {
        // A null or unparseable date yields null, which callers above replace with "".
        return this?.let {
            DateUtils.toDateOrNull(it, DateUtils.ISOPattern)?.let { date ->
                DateUtils.format(date, dataFormat)
            }
        }
    }
}
