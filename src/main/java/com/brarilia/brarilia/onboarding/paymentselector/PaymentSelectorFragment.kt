/*
 * Runs the onboarding step where the user adds a card through a Stripe PaymentSheet. onViewCreated
 * tracks the screen view and binds observers for the Stripe UI state and for the selection view
 * model's pending result and selection state. It then wires the description link and three
 * buttons, and builds the sheet. The fragment implements both sheet callbacks: onCreateIntent
 * answers with the setup intent from the stored payment credentials and records the card, and
 * onPaymentSheetResult saves that recorded card once the sheet completes. selectedCard is the only
 * state the two callbacks share, so a save needs a successful onCreateIntent before it.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewSetupPaymentMethod
import com.brarilia.brarilia.databinding.FragmentOnboardingPaymentSelectorNewBinding
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.extension.createPaymentSheet
import com.brarilia.brarilia.stripe.extension.toCardUiModel
import com.brarilia.brarilia.stripe.viewmodel.PaymentMethodViewModel
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentSelectorFragment : TransitionFragment(), CreateIntentCallback,
    PaymentSheetResultCallback {

    /**
     * Assigned in onCreateView, before onViewCreated reads it to reach views and set listeners.
     */
    internal var binding: FragmentOnboardingPaymentSelectorNewBinding by com.facebook.appevents.codeless.i.i0(this)
    var navigator: PaymentSelectorCallbacks? = null
    /**
     * Built at the end of onViewCreated and cleared in onDestroyView, so it lives only as long as
     * the view.
     */
    internal var paymentSheet: PaymentSheet? = null

    private val stripeViewModel: PaymentMethodViewModel by viewModel()
    /**
     * Kept as the Lazy itself rather than a delegated property, so readers go through .value; the
     * view model is created on the first such read.
     */
    internal val selectionViewModel: Lazy<PaymentSelectorViewModel> = viewModel()
    private val analytics: AnalyticsManager by inject()
    private val logger: AppLoggerImpl by inject()

    /**
     * Card from the last onCreateIntent that found a setup intent; cleared only after a completed
     * sheet, so it stays set after a failed or canceled sheet.
     */
    private var selectedCard: PaymentMethodUiModel.Card? = null

    override suspend fun onCreateIntent(
        paymentMethod: PaymentMethod,
        shouldSavePaymentMethod: Boolean,
    ): CreateIntentResult {
        // A null credentials entity and a null setupIntent both skip the let block and end in
        // Failure.
        val credentialsEntity = stripeViewModel.getPaymentCredentials() as PaymentCredentialsEntity?
        credentialsEntity?.setupIntent?.let {
            // The card is recorded only on this success path, just before the intent is handed
            // back.
            selectedCard = paymentMethod.toCardUiModel()
            // The setup intent value goes to the sheet as the client secret of
            // CreateIntentResult.Success.
            return CreateIntentResult.Success(it)
        }
        // A bare Exception with no message is the only failure detail given back.
        return CreateIntentResult.Failure(
            Exception(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the fragment returns the root and the
        // framework attaches it.
        binding = FragmentOnboardingPaymentSelectorNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the sheet here stops it outliving the view; a recreated view gets a new one
        // from onViewCreated.
        paymentSheet = null
    }

    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        // Completed is matched by equality; Canceled matches neither branch, so it saves nothing,
        // logs nothing and leaves selectedCard set.
        if (paymentSheetResult == PaymentSheetResult.Completed) {
            // With no recorded card, a completed sheet saves nothing.
            selectedCard?.let { stripeViewModel.savePaymentMethod(it) }
            selectedCard = null
        } else if (paymentSheetResult is PaymentSheetResult.Failed) {
            // Only the failure is logged here; no UI state is changed from this callback.
            logger.error(
                paymentSheetResult.error,
                "Something went wrong while attaching payment method from onboarding",
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked on every view creation, so a recreated view sends the event again.
        analytics.track(ViewSetupPaymentMethod.viewSetupPaymentMethod)

        // The loader shows while Stripe is idle; a saved card marks the selection SELECTED.
        stripeViewModel.uiState.observe(viewLifecycleOwner, ObserverAdapter(SetupStripeSheetStateHandler(this), 3))
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is added
        // again when the view is recreated.
        selectionViewModel.value.pendingResult.observe(viewLifecycleOwner, ObserverAdapter(SetupSavingsAmountStateHandler(this), 3))
        // The fee load starts after pendingResult already has its observer.
        selectionViewModel.value.loadFee()
        selectionViewModel.value.paymentSelectionState.observe(viewLifecycleOwner, ObserverAdapter(SetupPaymentMethodTypeStateHandler(this), 3))
        // Only the "learn more" part of the formatted description is clickable, and a tap on it
        // goes to NavigatorCallback.
        with(binding.textDescription) {
            val actionClickableText = getStringOf(R.string.action_learn_more)
            setClickableText(
                getFormattedString(R.string.description_set_up_payment_method, actionClickableText),
                actionClickableText,
                NavigatorCallback(this@PaymentSelectorFragment),
            )
        }

        // Both card buttons open the payment sheet; the chosen type only names the event.
        binding.buttonAddCreditCard.setThrottledClick(
            PaymentTypeSelectedCallback(PaymentSelectorSetupActionCallback(this), PaymentTypeSelectedCallback.PaymentType.CREDIT)
        )
        binding.buttonAddDebitCard.setThrottledClick(
            PaymentTypeSelectedCallback(PaymentSelectorSetupActionCallback(this), PaymentTypeSelectedCallback.PaymentType.DEBIT)
        )
        // The skip button is throttled like the card buttons but goes to SkipForNowCallback
        // instead of the sheet.
        binding.buttonLater.setThrottledClick(SkipForNowCallback(this))

        // Kept in the field so onDestroyView can release it.
        paymentSheet = createPaymentSheet()
    }
}
