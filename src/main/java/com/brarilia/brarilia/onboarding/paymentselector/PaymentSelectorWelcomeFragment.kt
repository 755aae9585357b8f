/*
 * Shows the welcome page before payment selection and lets the user continue or skip it. Both
 * buttons hand this fragment to PaymentSelectorLaunchAction, with a different index for each. A
 * coroutine fetches the welcome screen variant. When one comes back, it fills two named text runs
 * in the icon with localized strings, sets the description from the variant's text resource, and
 * tracks which variant was shown. If no variant comes back, the layout's default text stays and no
 * event is sent.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.databinding.FragmentOnboardingPaymentSelectorWelcomeBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.WelcomeScreenViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentSelectorWelcomeFragment : TransitionFragment() {

    /**
     * Assigned in onCreateView, before onViewCreated reads it.
     */
    private var viewBinding: FragmentOnboardingPaymentSelectorWelcomeBinding by com.facebook.appevents.codeless.i.i0(this)
    private val analytics: AnalyticsManager by inject()
    @JvmField var navigator: PaymentSelectorHost? = null
    private val welcomeViewModel: WelcomeScreenViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons use the same action class, told apart only by the index passed with this
        // fragment.
        viewBinding.buttonContinue.setDebouncedClick(PaymentSelectorLaunchAction(this, 0))
        viewBinding.buttonSkipOnboarding.setDebouncedClick(PaymentSelectorLaunchAction(this, 1))
        // Runs in the fragment's lifecycleScope, so it is canceled when the fragment is destroyed.
        lifecycleScope.launch {
            welcomeViewModel.fetchWelcomeScreenVariants()?.let {
                // The first argument names the text run and the second gives its new string from
                // resources; both runs get the same strings whatever variant came back.
                viewBinding.imageIcon.setTextRunValue(
                    "fuelText",
                    getString(R.string.title_onboarding_fuel_text),
                    "fuelTooltip",
                )
                viewBinding.imageIcon.setTextRunValue(
                    "navigationText",
                    getString(R.string.title_onboarding_navigation_text),
                    "navigationTooltip",
                )
                // it.text is used as a string resource id, so the variant chooses which
                // description is shown.
                viewBinding.textDescription.text = getString(it.text)
                // The content entry holds the variant's runtime class simple name, so the event
                // records which variant was shown.
                analytics.track(
                    TooltipEvent(
                        1,
                        null,
                        "View welcome screen",
                        mapOf("content" to it.javaClass.simpleName),
                    ),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the root is returned for the framework to attach.
        viewBinding = FragmentOnboardingPaymentSelectorWelcomeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
}
