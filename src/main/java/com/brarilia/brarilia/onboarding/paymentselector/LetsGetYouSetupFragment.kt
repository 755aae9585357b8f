/*
 * Inflates the onboarding setup screen and checks that every expected child view is present. It
 * keeps a binding that holds only the root and the continue button. Once the view exists, it
 * records a screen analytics event and attaches a click handler to that button. The Android
 * lifecycle runs onCreateView first, so the binding is set by the time onViewCreated reads it.
 * onDestroyView drops the binding so nothing keeps the torn-down view.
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
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.OnboardingAnalyticsEvent
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.databinding.LetsGetYouSetupBinding
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.fuelcodes.ClickActionHandler
import com.brarilia.brarilia.notificationsettings.FragmentLazyInitializer
import com.brarilia.brarilia.onboarding.pages.fragment.OnBoardingBaseFragment
import kotlin.LazyThreadSafetyMode

class LetsGetYouSetupFragment: OnBoardingBaseFragment() {
    /**
     * Non-null only from a successful onCreateView until onDestroyView; a failed lookup throws
     * before it is assigned, so it stays null.
     */
    private var binding: LetsGetYouSetupBinding? = null
    var listener: LetsGetYouSetupListener? = null
    /**
     * Resolved on first read in onViewCreated and cast there to AnalyticsTracker; a value of
     * another type makes that cast throw ClassCastException.
     */
    private val analytics: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentLazyInitializer(this, 2))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_onboarding_payment_selector_set_up, container, false)
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.buttonContinue
        // The nullable cast yields null only when the ID is absent; a view that exists under this
        // ID with another type throws ClassCastException instead of the missing-view error below.
        val buttonContinue = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (buttonContinue != null) {
            missingId = R.id.sectionBottom
            // From here on each lookup only proves the view exists; the result is discarded
            // because the binding keeps just the root and the continue button.
            if (ViewBindings.findChildViewById(view, missingId) as LinearLayout? != null) {
                missingId = R.id.sectionContent
                if (ViewBindings.findChildViewById(view, missingId) as ScrollView? != null) {
                    missingId = R.id.sectionFirstStep
                    if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? != null) {
                        missingId = R.id.sectionSecondStep
                        if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? != null) {
                            missingId = R.id.sectionThirdStep
                            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? != null) {
                                missingId = R.id.textDescription
                                if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                    missingId = R.id.textHowYouPreferToPay
                                    if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                        missingId = R.id.textNumberOne
                                        if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                            missingId = R.id.textNumberThree
                                            if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                                missingId = R.id.textNumberTwo
                                                if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                                    missingId = R.id.textPersonalizeAccount
                                                    if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                                        missingId = R.id.textStartFueling
                                                        if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                                            missingId = R.id.textTitle
                                                            if (ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? != null) {
                                                                // The layout's root must be a ConstraintLayout, or
                                                                // this cast throws.
                                                                val root = view as ConstraintLayout
                                                                binding = LetsGetYouSetupBinding(root, buttonContinue)
                                                                return root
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
        // missingId always holds the ID of the lookup that failed. For example, if
        // sectionThirdStep is absent, the checks for sectionFirstStep and sectionSecondStep pass,
        // missingId is set to sectionThirdStep, and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown; later reads through binding must handle null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (analytics.value as AnalyticsTracker).track(OnboardingAnalyticsEvent.LetsGetYouSetupScreenEvent)
        // The safe calls skip wiring when binding is null, so the button would then have no click
        // handler.
        binding?.buttonContinue?.setOnClick(ClickActionHandler(this, 10))
    }

    companion object
}
