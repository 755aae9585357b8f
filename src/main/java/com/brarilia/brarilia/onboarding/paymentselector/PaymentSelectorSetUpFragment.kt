/*
 * Builds the onboarding screen that walks the user through setting up payment and passes the
 * Continue tap to the onboarding activity. onCreateView inflates the layout, checks that each
 * required child exists and keeps only the root and button in a binding; onViewCreated logs a view
 * event and wires the button; onDestroyView drops the binding. Clicks are debounced, and the
 * completion work runs as a coroutine in the activity's lifecycle scope, so it is cancelled if
 * that activity is destroyed.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewLetsGetYouSetupEvent
import com.brarilia.brarilia.databinding.ButtonOnlyAltBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PaymentSelectorSetUpFragment : TransitionFragment() {
    // region Properties
    private val analyticsTracker: AnalyticsManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; onViewCreated reads it through a null check.
     */
    private var binding: ButtonOnlyAltBinding? = null
    /**
     * Assigned from outside; it must be null or an OnBoardingActivity because the click handler
     * casts it to that type, and while it is null a tap does nothing.
     */
    var listener: PaymentSelectorListener? = null
    //endregion Properties

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_onboarding_payment_selector_set_up, container, false)
        // Every required child is looked up in turn; the first one missing is reported
        var missingId = R.id.buttonContinue
        // missingId always holds the ID currently being checked, so when a lookup fails the
        // exception below names exactly that view; for example, if sectionContent is absent,
        // checking stops there and the message names sectionContent.
        val button = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (button != null) {
            missingId = R.id.sectionBottom
            if ((ViewBindings.findChildViewById(view, missingId) as LinearLayout?) != null) {
                missingId = R.id.sectionContent
                if ((ViewBindings.findChildViewById(view, missingId) as ScrollView?) != null) {
                    missingId = R.id.sectionFirstStep
                    if ((ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?) != null) {
                        missingId = R.id.sectionSecondStep
                        if ((ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?) != null) {
                            missingId = R.id.sectionThirdStep
                            if ((ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?) != null) {
                                missingId = R.id.textDescription
                                if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                    missingId = R.id.textHowYouPreferToPay
                                    if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                        missingId = R.id.textNumberOne
                                        if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                            missingId = R.id.textNumberThree
                                            if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                                missingId = R.id.textNumberTwo
                                                if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                                    missingId = R.id.textPersonalizeAccount
                                                    if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                                        missingId = R.id.textStartFueling
                                                        if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                                            missingId = R.id.textTitle
                                                            if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                                                // Only the root and the button are kept, while the
                                                                // other views are checked for presence but not
                                                                // stored; the root must be a ConstraintLayout for
                                                                // this cast to succeed.
                                                                binding = ButtonOnlyAltBinding(view as ConstraintLayout, button)
                                                                return view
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
        // Reached only when some lookup returned null; getResourceName gives a name of the form
        // package:id/entry for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the view hierarchy be collected while the fragment
        // instance itself lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every onViewCreated, so a recreated view logs the event again.
        analyticsTracker.track(ViewLetsGetYouSetupEvent.VIEW_LETS_GET_YOU_SETUP)
        binding?.let {
            // region UI Events
            binding!!.button.setDebouncedClick {
                // The listener is the onboarding activity, which completes the payment step in
                // its own scope.
                val activity = listener as OnBoardingActivity?
                activity?.lifecycleScope?.launch { activity.completePaymentSetup() }
            }
            // endregion
        }
    }

    companion object
}
