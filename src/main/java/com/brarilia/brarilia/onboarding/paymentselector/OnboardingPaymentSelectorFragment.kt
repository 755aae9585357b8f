/*
 * Shows a full-screen explainer of why a payment method is needed, with a web page and a way to
 * attach a card through Stripe's PaymentSheet. onViewCreated loads the page, wires the buttons,
 * observes both view models and then creates the sheet. The sheet calls onCreateIntent for a setup
 * intent, then onPaymentSheetResult with the outcome. selectedCard links the two callbacks: it is
 * set when an intent is handed over and is read and cleared on completion. paymentSheet and
 * binding live only while the view exists.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isInvisible
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ViewPaymentSelectorExplainerEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.databinding.FragmentOnboardingPaymentSelectorWhyPaymentBinding
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.extension.createPaymentSheet
import com.brarilia.brarilia.stripe.extension.toCardUiModel
import com.brarilia.brarilia.stripe.viewmodel.PaymentMethodViewModel
import com.brarilia.brarilia.base.fragment.BaseFullScreenDialogFragment
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingPaymentSelectorFragment : BaseFullScreenDialogFragment(), CreateIntentCallback, PaymentSheetResultCallback {

    /**
     * Reads the setup intent from the stored payment credentials. If the credentials or their
     * setupIntent are null, it returns Failure with a bare Exception and leaves selectedCard as it
     * was. The card is recorded only on success, so a later Completed result saves the card whose
     * intent was returned here.
     */
    override suspend fun onCreateIntent(paymentMethod: PaymentMethod, shouldSavePaymentMethod: Boolean): CreateIntentResult {
        // The nullable cast lets a null result through, but a non-null value of another type
        // throws ClassCastException.
        val credentialsEntity = stripeViewModel.getPaymentCredentials() as PaymentCredentialsEntity?
        val intent = credentialsEntity?.setupIntent
        return if (intent != null) {
            selectedCard = paymentMethod.toCardUiModel()
            CreateIntentResult.Success(intent)
        } else {
            CreateIntentResult.Failure(Exception())
        }
    }

    /**
     * Exposed as a Lazy, so callers go through .value, and the view model is resolved on first
     * access.
     */
    val onboardingViewModel: Lazy<PaymentSelectorViewModel> = viewModel()

    val analyticsTracker: Lazy<AnalyticsManager> = inject()
    private val stripeViewModel: PaymentMethodViewModel by viewModel()
    private val logger by inject<AppLoggerImpl>()

    var paymentSheet: PaymentSheet? = null
    internal var binding: FragmentOnboardingPaymentSelectorWhyPaymentBinding? = null

    var listener: PaymentSelectorSheetListener? = null
    /**
     * Holds the card between onCreateIntent and a Completed result. It is null before any intent
     * and after each save.
     */
    private var selectedCard: PaymentMethodUiModel.Card? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FragmentOnboardingPaymentSelectorWhyPaymentBinding.inflate(inflater, container, false).also { binding = it }
        return binding?.root
    }

    /**
     * Clears the sheet and binding so neither outlives the view. The listener is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        paymentSheet = null
        binding = null
    }

    /**
     * On Completed, the recorded card is saved and then cleared; with no card recorded, nothing is
     * saved. On Failed, the error is logged before the dialog is dismissed. Any other result, such
     * as Canceled, dismisses without logging.
     */
    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            PaymentSheetResult.Completed -> {
                selectedCard?.let(stripeViewModel::savePaymentMethod)
                selectedCard = null
            }

            is PaymentSheetResult.Failed -> {
                logger.error(paymentSheetResult.error, "Something went wrong while attaching payment method from onboarding")
                dismiss()
            }

            else -> dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // If any step in this block throws, the rest of the block is skipped, so the later
            // buttons may be left without click handlers.
            try {

                buttonBack.setThrottledClick(PaymentSelectorClickAction(this@OnboardingPaymentSelectorFragment, 0))
                webInfo.settings.domStorageEnabled = true
                webInfo.settings.javaScriptEnabled = true
                webInfo.loadUrl(getString(R.string.payments_on_boarding_url))
                // The client is set after loadUrl. onPageFinished hides the progress indicator,
                // and isInvisible keeps its layout space.
                webInfo.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        progressIndicator.root.isInvisible = true
                    }
                }

                // Continue opens the payment sheet; nothing is presented while paymentSheet is null.
                buttonContinue.setThrottledClick(PaymentSelectorClickAction(this@OnboardingPaymentSelectorFragment, 1))

                buttonSkip.setThrottledClick(PaymentSelectorClickAction(this@OnboardingPaymentSelectorFragment, 2))
            } catch (e: Exception) {
                binding?.let { androidx.media3.common.audio.c.T(it, "No WebView installed") }
            }
        }

        // A SKIPPED selection goes back to the activity; SELECTED closes this explainer and shows
        // the success page.
        onboardingViewModel.value.paymentSelectionState.observe(viewLifecycleOwner, ObserverAdapter(PaymentSelectorStateHandler2(this, 0), 3))

        // A saved card marks the selection SELECTED; an error shows its message.
        stripeViewModel.uiState.observe(viewLifecycleOwner, ObserverAdapter(PaymentSelectorStateHandler2(this, 1), 3))
        // Created after the observers on every view creation. It must exist before Continue can
        // present it.
        paymentSheet = createPaymentSheet()
        // Tracked once each time the view is created.
        analyticsTracker.value.track(ViewPaymentSelectorExplainerEvent.viewPaymentSelectorExplainer)
    }

    companion object
}
