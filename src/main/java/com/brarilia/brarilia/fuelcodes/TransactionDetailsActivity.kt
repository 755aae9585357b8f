/*
 * Shows the details of one fuel transaction passed in the launching intent under the "transaction"
 * key. onCreate inflates the layout, fills every section from that model in one pass through
 * setupData, then wires the back button and two view-model observers. setupData picks network
 * styling, pending-dependent controls, optional rows for product type, savings, promo, surcharge
 * and credits, the product list and one payment view per payment. The observers and
 * TransactionDetailsActionFunction share this activity's binding and viewModel, which is why both
 * are internal.
 */
package com.brarilia.brarilia.fuelcodes

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.databinding.ActivityTransactionDetailsBinding
import com.brarilia.brarilia.databinding.PartialExtraDiscountFormBinding
import com.brarilia.brarilia.extensions.setTransparentStatusBar
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.goneAll
import com.brarilia.brarilia.extensions.widget.visibleIf
import com.brarilia.brarilia.extensions.widget.linkDebounced
import com.brarilia.brarilia.extensions.widget.onClickDebounced
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.extensions.widget.showAll
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodeProductAdapter
import com.brarilia.brarilia.fuelcodes.view.PartialCreditCardFleetView
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionReceiptViewModel
import com.brarilia.brarilia.payment.model.PaymentTypeUiModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionDetailsActivity : BaseActivity() {

    /**
     * Companion inherits from TransactionDetailsIntents, so Companion.actionHome, actionFaq and
     * actionTruckStopDetails come from that class.
     */
    companion object : TransactionDetailsIntents()

    // Read by the state observers (TransactionStateObserver) and the actions (TransactionDetailsActionFunction).
    internal lateinit var binding: ActivityTransactionDetailsBinding
    internal val viewModel: TransactionReceiptViewModel by viewModel()
    private val contentAdapter: FuelCodeProductAdapter by lazy { FuelCodeProductAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding = ActivityTransactionDetailsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)

        // If the extra is missing, setupData is skipped and the views keep their layout defaults,
        // but the back button and observers are still wired below.
        val transaction = intent.extras?.getParcelable<TransactionUiModel>("transaction")
        if (transaction != null) {
            setupData(transaction)
        }

        binding.buttonBack.setOnClickListener {
            Companion.actionHome(this)
        }

        // The receipt's sending and the truck stop's lookup each have their observer (kinds 0 and 1).
        with(viewModel) {
            receiptState.observe(this@TransactionDetailsActivity, Observer(TransactionStateObserver(this@TransactionDetailsActivity, 0)))
            truckStopState.observe(this@TransactionDetailsActivity, Observer(TransactionStateObserver(this@TransactionDetailsActivity, 1)))
        }
    }

    private fun setupData(transaction: TransactionUiModel) {
        with (transaction) {
            val entity = this.entity
            val state = truckStopState
            val credits = creditsApplied
            val saving = savings
            with(binding) {
                // The in-network case gives the brand logo, the in-network title and the primary
                // brand color; any other case gives the blocked icon, the out-of-network title and
                // the tertiary color.
                val (logoRes, statusRes, colorStatusRes) = when (entity.isInNetwork) {
                    true -> Triple(R.drawable.ic_logo_16, R.string.title_in_network, R.color.colors_content_brand_primary)
                    false -> Triple(R.drawable.ic_blocked, R.string.title_out_of_network, R.color.colors_content_default_tertiary)
                }
                sectionBrariliaTransactionDetailsProducts.buttonViewTruckStop.apply {
                    // The truck-stop button is shown only for in-network stations, so its click
                    // handler set further down can run only in that case.
                    visibleIf(entity.isInNetwork)
                }
                imageNetwork.setImageResource(logoRes)
                textNetwork.setText(statusRes)
                textNetwork.setTextColor(getColor(colorStatusRes))

                textTruckStopName.text = truckStopName
                if (state.isNotBlank()) {
                    textLocation.text = state
                    imageLocation.show()
                    textLocation.show()
                } else {
                    imageLocation.gone()
                    textLocation.gone()
                }
                sectionBrariliaTransactionDetailsProducts.apply {
                    statusBadge.setText(transaction.getStatusTitleResId())
                    statusBadge.setBackgroundTint(R.color.colors_background_info_secondary)
                    // The badge and status text appear only while pending, and the send-receipt
                    // button only when not pending, so the two never show together.
                    statusBadge.visibleIf(entity.isPending)
                    textStatus.visibleIf(entity.isPending)
                    buttonSendReceipt.visibleIf(!entity.isPending)

                    val productName = entity.productName

                    // The type row appears only when the name is non-null and u.S returns true for
                    // it; otherwise both the value and its title are hidden.
                    if (productName != null && u.S(productName)) {
                        textType.text = productName
                        showAll(textType, textTypeTitle)
                    } else {
                        goneAll(textType, textTypeTitle)
                    }
                    textTransactionId.text = transactionId
                    textSubtotal.text = subtotal
                    textDate.text = createdAtHumanFormat

                    // Savings are shown only when all three hold: a value exists, the entity is
                    // not a fleet type and the station is in network.
                    if (saving != null && !entity.isFleetType && entity.isInNetwork) {
                        textSavingPerGallon.text = getString(R.string.title_you_saved_amount, saving)
                        textSavingPerGallon.show()
                    } else {
                        textSavingPerGallon.gone()
                    }
                    // The first purchase's offer, as the checkout's receipt shows it: "Extra $0.20 off".
                    with(PartialExtraDiscountFormBinding.bind(root.requireViewById<View>(R.id.sectionFirstTimePromo))) {
                        textLeftTime.gone()
                        textDiscountAmount.text = getString(R.string.title_extra_discount, totalDiscount)
                        // The promo stays hidden unless both the total and the per-gallon discount
                        // are non-blank.
                        root.visibleIf(totalDiscount.isNotBlank() && discountPerGallon.isNotBlank())
                    }
                    if (entity.surcharge != null) {
                        // Inside this branch surcharge is non-null, so the fallbacks apply only
                        // when its percent or amount is null.
                        textTitleSurchargeFee.text = getString(R.string.title_credit_card_fee_percentage, entity.surcharge?.percent ?: "0%")
                        // Formats with the US currency style, so an amount of 1.5 shows as "$1.50"
                        // and a null amount as "$0.00".
                        textSurchargeFee.text = (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat).apply {
                            isParseBigDecimal = true
                        }.format(entity.surcharge?.amount ?: 0.0)
                    } else {
                        goneAll(textTitleSurchargeFee, textSurchargeFee)
                    }
                    listProduct.apply {
                        addDividers(0, 7)
                        adapter = contentAdapter
                    }
                    // When products is null the adapter's list is left as it was, which on first
                    // fill means it stays empty.
                    transaction.products?.let { newContent ->
                        contentAdapter.products.clear()
                        contentAdapter.products.addAll(newContent)
                        contentAdapter.notifyDataSetChanged()
                    }

                    if (state.isNotBlank()) {
                        textLocation.text = state
                        imageLocation.show()

                        textLocation.show()
                    } else {
                        imageLocation.gone()

                        textLocation.gone()
                    }
                    // When u.S returns false, nothing here changes the credits views, so they keep
                    // whatever visibility the layout gives them.
                    if (u.S(credits)) {
                        textCredits.text = credits
                        textCreditsTitle.show()

                        textCredits.show()
                    }

                    // Each payment appends its own PartialCreditCardFleetView to sectionCharge, in
                    // list order; an empty or null list adds none.
                    for (payment in transaction.payments.orEmpty()) {
                        val paymentView = PartialCreditCardFleetView(this@TransactionDetailsActivity)
                        sectionCharge.addView(paymentView)
                        // Cash and fleet payments are bound without end digits, cards get their
                        // brand's membership name as a string, and any other type is bound with
                        // null.
                        when (payment.paymentTypeUiModel) {
                            is PaymentTypeUiModel.BrariliaCash,
                            is PaymentTypeUiModel.FleetPay -> paymentView.bindWithoutEndDigits(payment)
                            is PaymentTypeUiModel.Card -> {
                                val paymentPaymentTypeUiModel = payment.paymentTypeUiModel as PaymentTypeUiModel.Card
                                paymentView.bind(
                                    payment,
                                    getString(paymentPaymentTypeUiModel.brand.getMembershipName())
                                )
                            }
                            else -> {
                                paymentView.bind(payment, null)
                            }
                        }
                    }
                    val faq = getString(R.string.substring_faq)
                    // Only the faq substring inside the full sentence becomes the debounced link
                    // to the FAQ screen.
                    textFaq.linkDebounced(getString(R.string.title_have_question_faq, faq), faq) {
                        Companion.actionFaq(this@TransactionDetailsActivity)
                    }
                    sectionBrariliaTransactionDetailsProducts.buttonViewTruckStop.onClickDebounced {
                        Companion.actionTruckStopDetails(
                            this@TransactionDetailsActivity,
                            transaction
                        )
                    }
                    sectionBrariliaTransactionDetailsProducts.buttonSendReceipt.onClickDebounced {
                        // Sends the receipt through TransactionDetailsActionFunction with kind 1;
                        // the outcome is reported back through receiptState and its observer.
                        TransactionDetailsActionFunction(this@TransactionDetailsActivity, transaction, 1).invoke()
                    }
                    // The products section is made visible only after every field in it has been
                    // set.
                    root.show()
                }
                // Returns the scroll position to the top after the sections and payment views have
                // been added.
                scrollContent.scrollTo(0, 0)
            }
        }
    }
}
