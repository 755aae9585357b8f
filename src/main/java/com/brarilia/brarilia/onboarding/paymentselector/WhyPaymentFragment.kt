/*
 * Presents a full-screen onboarding dialog that explains payments in a web view and lets the user
 * add a card through Stripe's PaymentSheet. Continue and skip go to the activity-scoped onboarding
 * view model, and when that model emits an intent configuration on onBoardingData, the sheet is
 * presented. Stripe then calls onCreateIntent, which fetches a setup intent from the Stripe view
 * model and remembers the chosen card. Later Stripe calls onPaymentSheetResult, which reports that
 * card on completion or closes the dialog. selectedCard carries state between these two callbacks,
 * and the loading indicator follows the Stripe view model's setup-intent state.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.facebook.appevents.internal.d
import com.facebook.internal.Y
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsEvent
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.base.fragment.BaseFullScreenDialogFragment
import com.brarilia.brarilia.databinding.FragmentOnboardingPaymentSelectorWhyPaymentBinding
import com.brarilia.brarilia.domain.logger.logError
import com.brarilia.brarilia.extensions.widget.onClickDebounced
import com.brarilia.brarilia.logger.Logger
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.OnboardingViewModel
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.extension.toCardUiModel
import com.brarilia.brarilia.stripe.viewmodel.StripePaymentViewModel
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhyPaymentFragment : BaseFullScreenDialogFragment(),
    CreateIntentCallback,
    PaymentSheetResultCallback {

    /**
     * Null outside the view's lifetime. Every use goes through ?., so callbacks that arrive after
     * onDestroyView do nothing.
     */
    private var binding: FragmentOnboardingPaymentSelectorWhyPaymentBinding? = null

    private val onboardingViewModel: OnboardingViewModel by activityViewModel()

    private val analyticsTracker: AnalyticsTracker by inject()
    private val stripeViewModel: StripePaymentViewModel by viewModel()
    private val logger: Logger by inject()

    private var paymentSheet: PaymentSheet? = null
    /**
     * Set only when onCreateIntent succeeds and cleared only on a completed result, so after a
     * cancel or failure it keeps the last card until the next successful intent overwrites it.
     */
    private var selectedCard: PaymentMethodUiModel.Card? = null
    private var pendingPaymentMethod: PendingPayment? = null

    override fun onDestroyView() {
        super.onDestroyView()
        paymentSheet = null
        binding = null
    }

    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Completed -> {
                // A completed sheet with no recorded card reports nothing to the Stripe view
                // model.
                selectedCard?.let { stripeViewModel.onPaymentMethodAdded(it) }
                selectedCard = null
            }

            is PaymentSheetResult.Canceled -> {
                dismiss()
            }

            is PaymentSheetResult.Failed -> {
                logger.logError(
                    throwable = paymentSheetResult.error,
                    errorMessage = "Something went wrong while attaching payment method from onboarding",
                )
                dismiss()
            }
        }
    }

    override suspend fun onCreateIntent(
        paymentMethod: PaymentMethod,
        shouldSavePaymentMethod: Boolean,
    ): CreateIntentResult {
        // A null credentials result and a null setupIntent both lead to the Failure branch; a
        // non-null value is handed to Stripe as the client secret.
        val setupIntent = stripeViewModel.fetchCredentials()?.setupIntent
        return if (setupIntent != null) {
            selectedCard = paymentMethod.toCardUiModel()
            CreateIntentResult.Success(setupIntent)
        } else {
            // The failure carries a plain Exception with no message.
            val error = Exception()
            CreateIntentResult.Failure(error)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_onboarding_payment_selector_why_payment,
            container,
            false,
        ).apply {
            binding = FragmentOnboardingPaymentSelectorWhyPaymentBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the web view setup and the button wiring are guarded. If a step throws, the
        // handlers after it, such as continue and skip, are never attached, while the observers
        // and PaymentSheet below still run.
        try {
            binding?.run {
                buttonBack.onClickDebounced { dismiss() }
                webInfo.apply {
                    settings.domStorageEnabled = true
                    settings.javaScriptEnabled = true
                    loadUrl(getString(R.string.payments_on_boarding_url))
                    webViewClient = Y(this@run, 1)
                }

                buttonContinue.onClickDebounced {
                    onboardingViewModel.next()
                }

                buttonSkip.onClickDebounced {
                    onboardingViewModel.skip()
                }
            }
        } catch (ex: Exception) {
            binding?.run {
                d.T(this, "No WebView installed")
            }
        }

        // LiveData delivers only once the view lifecycle is started, which is after this method
        // returns, so paymentSheet is already built when the first configuration arrives. Each
        // emission presents the sheet again.
        onboardingViewModel.onBoardingData.observe(viewLifecycleOwner) { intentConfiguration ->
            paymentSheet?.presentWithIntentConfiguration(intentConfiguration)
        }

        // A null state counts as not loading, so the indicator is hidden.
        stripeViewModel.setupIntentStateFlow.observe(viewLifecycleOwner) { isLoading ->
            binding?.run { sectionLoadingIndicator.root.isVisible = isLoading == true }
        }

        paymentSheet = PaymentSheet(
            this,
            createIntentCallback = this,
            paymentSheetResultCallback = this,
        )
        // Tracked on every view creation, so a recreated view records the event again.
        analyticsTracker.track(AnalyticsEvent.WHY_PAYMENT_VIEWED)
    }

    companion object
}
