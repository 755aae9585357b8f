package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewSetupPaymentMethod
import com.brarilia.brarilia.databinding.FragmentOnboardingPaymentSelectorNewBinding
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.extension.createPaymentSheet
import com.brarilia.brarilia.stripe.extension.toCardUiModel
import com.brarilia.brarilia.stripe.viewmodel.PaymentMethodViewModel
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeIdleState
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding payment step. It supplies the setup intent that PaymentSheet asks for and receives
 * the sheet's result through the two callback interfaces.
 */
class PaymentSelectorFragment : TransitionFragment(), CreateIntentCallback,
    PaymentSheetResultCallback {

    private var viewBinding: FragmentOnboardingPaymentSelectorNewBinding by com.facebook.appevents.codeless.i.i0(this)
    var navigator: TruckStopPreviewLoader? = null
    private var paymentSheet: PaymentSheet? = null

    private val stripeViewModel: PaymentMethodViewModel by viewModel()
    private val selectionViewModel: PaymentSelectorViewModel by viewModel()
    private val analytics: AnalyticsManager by inject()
    private val logger: AppLoggerImpl by inject()

    private var selectedCard: PaymentMethodUiModel.Card? = null

    override suspend fun onCreateIntent(
        paymentMethod: PaymentMethod,
        shouldSavePaymentMethod: Boolean,
    ): CreateIntentResult {
        // With no credentials or no setup intent, the sheet gets a Failure and no card is
        // recorded.
        val credentialsEntity = stripeViewModel.getPaymentCredentials()
        credentialsEntity?.setupIntent?.let {
            // The card is recorded before the intent is returned. It is only saved once the sheet
            // reports Completed.
            selectedCard = paymentMethod.toCardUiModel()
            return CreateIntentResult.Success(it)
        }
        return CreateIntentResult.Failure(
            Exception(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentOnboardingPaymentSelectorNewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet is tied to this view and is created again in onViewCreated.
        paymentSheet = null
    }

    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        // Only Completed saves the card and then clears it. Canceled keeps the recorded card, and
        // Failed only logs.
        if (paymentSheetResult == PaymentSheetResult.Completed) {
            selectedCard?.let { stripeViewModel.savePaymentMethod(it) }
            selectedCard = null
        } else if (paymentSheetResult is PaymentSheetResult.Failed) {
            logger.error(
                paymentSheetResult.error,
                "Something went wrong while attaching payment method from onboarding",
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(ViewSetupPaymentMethod)

        stripeViewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The loader shows while Stripe is idle. A PaymentMethodState marks the selection
                // SELECTED and leaves the loader as it is. Any other state hides it.
                StripeIdleState -> viewBinding.sectionLoadingIndicator.root.visibility = View.VISIBLE
                is PaymentMethodState -> selectionViewModel.updatePaymentSelection(
                    PaymentMethodSelectionStateEntity.SELECTED,
                )
                else -> viewBinding.sectionLoadingIndicator.root.visibility = View.GONE
            }
        }
        selectionViewModel.pendingResult.observe(viewLifecycleOwner) { description ->
            viewBinding.descriptionCreditCard.text = description
        }
        selectionViewModel.loadFee()
        // Selection changes are dropped while no navigator is set.
        selectionViewModel.paymentSelectionState.observe(viewLifecycleOwner) { state ->
            navigator?.onPaymentSelectionChanged(state)
        }
        with(viewBinding.textDescription) {
            // The same string is passed as the format argument and as the clickable span, so only
            // the embedded "learn more" part opens the preview.
            val actionClickableText = getStringOf(R.string.action_learn_more)
            setClickableText(
                text = getFormattedString(R.string.description_set_up_payment_method, actionClickableText),
                clickableText = actionClickableText,
            ) {
                navigator?.loadTruckStopPreview()
            }
        }

        // Both card buttons only record the chosen type. Neither one opens the payment sheet here.
        viewBinding.buttonAddCreditCard.setThrottledClick {
            selectionViewModel.updateSelectedPaymentMethod(PaymentMethodType.CREDIT_CARD)
        }
        viewBinding.buttonAddDebitCard.setThrottledClick {
            selectionViewModel.updateSelectedPaymentMethod(PaymentMethodType.DEBIT_CARD)
        }
        viewBinding.buttonLater.setThrottledClick {
            selectionViewModel.updatePaymentSelection(PaymentMethodSelectionStateEntity.SKIPPED)
        }

        // This runs last, so the sheet exists only after all observers and click handlers are in
        // place.
        paymentSheet = createPaymentSheet()
    }
}
