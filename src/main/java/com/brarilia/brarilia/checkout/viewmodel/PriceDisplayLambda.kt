/*
 * Loads the selected truck stop's dynamic data, picks the quote priced for the chosen payment
 * method, formats its personal price in US style and emits it on successFlow. Google Pay yields
 * SurchargeCleared, and every other case, including no method, yields SurchargeSelected.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodSelected
import com.brarilia.brarilia.checkout.viewmodel.state.SurchargeCleared
import com.brarilia.brarilia.checkout.viewmodel.state.SurchargeSelected
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

internal class PriceDisplayLambda(private val viewModel: CheckoutViewModel) {

    suspend operator fun invoke() {
        // Without a selected stop nothing is emitted.
        val truckStopId = viewModel.selectedTruckStop?.entity?.id ?: return

        val truckStopDynamicData = viewModel.loadTruckStopDynamicData(truckStopId)
        // Null unless the quote state is PaymentMethodSelected, which sends pricing to the default
        // quote.
        val selectedPaymentMethod = (viewModel.selectedQuoteState as? PaymentMethodSelected)?.method

        // Pick the quote that matches how the selected payment method is priced.
        val perGallonPrice = when (selectedPaymentMethod) {
            is PaymentMethodUiModel.BrariliaCash,
            is PaymentMethodUiModel.FleetPay -> truckStopDynamicData?.cashPriceQuote
            is PaymentMethodUiModel.Card -> if (selectedPaymentMethod.entity.isDebitCard) {
                truckStopDynamicData?.debitPriceQuote
            } else {
                truckStopDynamicData?.cardPriceQuote
            }
            is PaymentMethodUiModel.BankAccount -> truckStopDynamicData?.achPriceQuote
            is PaymentMethodUiModel.GooglePay -> truckStopDynamicData?.cardPriceQuote
            else -> truckStopDynamicData?.defaultQuote
        }
        val isSurchargeEnabled = viewModel.isSurchargeEnabled()
        val price = perGallonPrice?.personalPrice?.let {
            // US grouping with up to three fraction digits, so 1234.5 formats as "1,234.5" and
            // 3.4567 as "3.457".
            val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
            format.isParseBigDecimal = true
            format.format(it)
        } ?: "--"
        // With surcharges disabled the surcharge is null even when the quote carries one.
        val surcharge = if (isSurchargeEnabled) perGallonPrice?.surcharge else null
        if (selectedPaymentMethod is PaymentMethodUiModel.GooglePay) {
            viewModel.successFlow.emit(SurchargeCleared(price, surcharge))
        } else {
            viewModel.successFlow.emit(SurchargeSelected(price, surcharge))
        }
    }
}
