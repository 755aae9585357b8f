/*
 * Shows the onboarding screen that offers to add a credit or debit card, or to skip for later, and
 * adds cards through a Stripe PaymentSheet. The fragment is both the sheet's intent-creation
 * callback and its result callback. onCreateIntent fetches a setup-intent secret and records the
 * chosen card in pendingCard, and a Completed result then saves that card and clears it.
 * onViewCreated records analytics, observes three view-model streams, starts loading the fee,
 * builds the "learn more" description, wires the buttons and creates the sheet last. onDestroyView
 * releases the sheet.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.FragmentViewModelInitializer
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.SetUpPaymentMethodEvent
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.databinding.FragmentOnboardingPaymentSelectorNewBinding
import com.brarilia.brarilia.databinding.LoadingIndicatorBinding2
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.extensions.widget.getLocalizedString
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.logger.AppLogger
import com.brarilia.brarilia.onboarding.pages.fragment.OnBoardingBaseFragment
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.extension.toCard
import com.brarilia.brarilia.stripe.viewmodel.StripeViewModel
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.OnboardingViewModel
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetUpPaymentMethodFragment : OnBoardingBaseFragment(), CreateIntentCallback, PaymentSheetResultCallback {
    private var paymentSheet: PaymentSheet? = null
    /**
     * Set only when onCreateIntent returns Success, and saved and cleared on Completed. After a
     * Failed or other result it keeps its value until the next successful onCreateIntent
     * overwrites it.
     */
    private var pendingCard: PaymentMethodUiModel.Card? = null
    var listener: SetUpPaymentMethodListener? = null
    /**
     * Written once per view in onCreateView and read in onViewCreated; onDestroyView does not
     * clear it.
     */
    private var viewBinding: FragmentOnboardingPaymentSelectorNewBinding by com.amplitude.android.internal.webview.a.Z(this)
    /**
     * NONE means the initializer runs without locking. Every use casts the value to
     * StripeViewModel.
     */
    private val stripeViewModel: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelInitializer(this, SetUpPaymentMethodInitializer(this, 2), 21)
    )
    /**
     * Also created without locking; every use casts the value to OnboardingViewModel.
     */
    private val onboardingViewModel: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelInitializer(this, SetUpPaymentMethodInitializer(this, 3), 22)
    )
    /**
     * Cast to AnalyticsTracker where it is read; SYNCHRONIZED makes concurrent first reads share
     * one initialization.
     */
    private val analytics: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SetUpPaymentMethodInitializer(this, 0))
    /**
     * Read only when a PaymentSheet result is Failed, and cast to AppLogger there.
     */
    private val logger: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SetUpPaymentMethodInitializer(this, 1))

    /**
     * The sheet awaits this suspend call before confirming. If credentials exist and setupIntent
     * is non-null, that secret comes back as Success. If either is null, the call returns Failure
     * wrapping a message-less Exception and leaves pendingCard untouched.
     */
    override suspend fun onCreateIntent(paymentMethod: PaymentMethod, shouldSavePaymentMethod: Boolean): CreateIntentResult {
        val credentials: PaymentCredentialsEntity? = (stripeViewModel.value as StripeViewModel).getPaymentCredentials()
        val secret = credentials?.setupIntent
        return if (secret != null) {
            // The card is stored before Success is returned so that onPaymentSheetResult can save
            // it once the setup completes.
            pendingCard = paymentMethod.toCard()
            CreateIntentResult.Success(secret)
        } else {
            CreateIntentResult.Failure(Exception())
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_onboarding_payment_selector_new, container, false)
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.button_add_credit_card
        // Required views are checked in a fixed order. A view that exists under the right ID but
        // has another type throws ClassCastException rather than the missing-view error.
        val buttonAddCreditCard = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (buttonAddCreditCard != null) {
            missingId = R.id.button_add_debit_card
            val buttonAddDebitCard = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
            if (buttonAddDebitCard != null) {
                missingId = R.id.button_later
                val buttonLater = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
                if (buttonLater != null) {
                    missingId = R.id.constraint_layout_credit
                    // These checks only prove the views exist; the binding does not keep them.
                    if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? != null) {
                        missingId = R.id.constraint_layout_debit
                        if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? != null) {
                            missingId = R.id.description_credit_card
                            val descriptionCreditCard = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                            if (descriptionCreditCard != null) {
                                missingId = R.id.description_debit_card
                                if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                    missingId = R.id.description_recommended
                                    if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                        missingId = R.id.image_secure
                                        if (ViewBindings.findChildViewById(view, missingId) as AppCompatImageView? != null) {
                                            missingId = R.id.sectionLoadingIndicator
                                            val loadingView = ViewBindings.findChildViewById(view, missingId) as View?
                                            if (loadingView != null) {
                                                // The loading section is wrapped in its own nested
                                                // binding, and that nested binding is what the
                                                // screen binding holds.
                                                val sectionLoadingIndicator = LoadingIndicatorBinding2.bind(loadingView)
                                                missingId = R.id.text_description
                                                val textDescription = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                                                if (textDescription != null) {
                                                    missingId = R.id.textTitle
                                                    if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                                        missingId = R.id.title_credit_card
                                                        if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                                            missingId = R.id.title_debit_card
                                                            if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                                                // The root must be a FrameLayout. The binding keeps
                                                                // the three buttons, the credit description, the
                                                                // loading section and the main description.
                                                                val binding = FragmentOnboardingPaymentSelectorNewBinding(
                                                                    view as FrameLayout,
                                                                    buttonAddCreditCard,
                                                                    buttonAddDebitCard,
                                                                    buttonLater,
                                                                    descriptionCreditCard,
                                                                    sectionLoadingIndicator,
                                                                    textDescription
                                                                )
                                                                viewBinding = binding
                                                                // Returned through the delegated property, so the
                                                                // delegate must hand back the binding just assigned.
                                                                return viewBinding.root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if button_add_credit_card and button_add_debit_card resolve but
        // button_later does not, missingId is still button_later, and the thrown message names
        // that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the sheet is released here; a new one is created on the next onViewCreated.
        paymentSheet = null
    }

    /**
     * Completed saves the pending card, and Failed is logged. Every other result, such as a
     * cancel, is ignored and leaves pendingCard as it was.
     */
    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            PaymentSheetResult.Completed -> {
                // If no successful onCreateIntent came first, pendingCard is null and nothing is
                // saved.
                pendingCard?.let { (stripeViewModel.value as StripeViewModel).savePaymentMethod(it) }
                pendingCard = null
            }

            is PaymentSheetResult.Failed -> {
                (logger.value as AppLogger).error(
                    paymentSheetResult.error,
                    "Something went wrong while attaching payment method from onboarding",
                )
            }

            else -> Unit
        }
    }
    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again on each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (analytics.value as AnalyticsTracker).track(SetUpPaymentMethodEvent.SetUpPaymentMethodScreenEvent)

        (stripeViewModel.value as StripeViewModel).attachResult.observe(viewLifecycleOwner, SetUpPaymentObserver(this, 0))
        (onboardingViewModel.value as OnboardingViewModel).fee.observe(viewLifecycleOwner, SetUpPaymentObserver(this, 1))
        // The fee load runs on Dispatchers.IO inside viewModelScope, off the main thread and
        // scoped to the view model rather than the view. A new load is launched on every
        // onViewCreated.
        val feeViewModel = onboardingViewModel.value as OnboardingViewModel
        feeViewModel.registerJob(
            "loadFee",
            feeViewModel.viewModelScope.launch(Dispatchers.IO) { feeViewModel.loadFee() }
        )
        (onboardingViewModel.value as OnboardingViewModel).errorEvents.observe(viewLifecycleOwner, SetUpPaymentObserver(this, 2))

        // The same localized "learn more" string is both inserted into the formatted description
        // and passed as the clickable text, so the two stay in step.
        val textDescription = viewBinding.textDescription
        val learnMore = getLocalizedString(R.string.action_learn_more, textDescription)
        textDescription.setClickableText(textDescription.getFormattedString(R.string.description_set_up_payment_method, learnMore),
            learnMore,
            FragmentClickHandler(this, 2)
        )

        // Both card buttons share one handler instance, each wrapped with a different second
        // argument; the later button gets its own handler.
        val addCardHandler = FragmentClickHandler(this, 0)
        viewBinding.apply {
            buttonAddCreditCard.setOnClickAction(ClickHandlerWrapper(addCardHandler, 0))
            buttonAddDebitCard.setOnClickAction(ClickHandlerWrapper(addCardHandler, 1))
            buttonLater.setOnClickAction(FragmentClickHandler(this@SetUpPaymentMethodFragment, 1))
        }

        // Created after everything else is wired. Passing this fragment for both callbacks routes
        // intent creation to onCreateIntent and results to onPaymentSheetResult above.
        paymentSheet = PaymentSheet(this, this, this)
    }
}
