/*
 * Shows the screen confirming that payment setup succeeded and lets the user close the payment
 * selector from it. onCreateView inflates the layout, confirms that the button, confetti image,
 * description and title exist, and binds the root scroll view together with the button;
 * onViewCreated logs a view event and attaches a throttled Continue handler; onDestroyView
 * releases the binding. The navigator is supplied from outside and must be null or a
 * PaymentSelectorActivity, since the tap casts it to that class.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewSuccessfulPaymentSetupScreen
import com.brarilia.brarilia.databinding.ScrollActionBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment
import org.koin.android.ext.android.inject

class PaymentSelectorSuccessFragment : TransitionFragment() {
    // region Properties
    private val analyticsTracker: AnalyticsManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ScrollActionBinding? = null
    var navigator: PaymentSelectorNavigator? = null
    //endregion Properties

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_payment_selector_success, container, false)
        // Every required child is looked up in turn; the first one missing is reported
        var missingId = R.id.buttonContinue
        // The checks run in the order button, confetti, description, title; the first null one
        // stops them with missingId set, so a layout lacking both the image and the title reports
        // only the image.
        val button = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (button != null) {
            missingId = R.id.imageConfetti
            if ((ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?) != null) {
                missingId = R.id.textDescription
                if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                    missingId = R.id.textTitle
                    if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                        // The root must be a ScrollView for this cast; the checked image and texts
                        // are not kept.
                        binding = ScrollActionBinding(view as ScrollView, button)
                        return view
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked each time the view is created, including when it is rebuilt after returning from
        // the back stack.
        analyticsTracker.track(ViewSuccessfulPaymentSetupScreen.viewSuccessfulPaymentSetupScreen)
        binding?.let {
            // region UI Events
            binding!!.button.setThrottledClick {
                // Without a navigator nothing happens; otherwise it is the payment selector.
                (navigator as PaymentSelectorActivity?)?.finishSelection()
            }
            // endregion
        }
    }
}
