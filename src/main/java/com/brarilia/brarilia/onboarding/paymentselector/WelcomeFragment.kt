/*
 * Shows the payment-selector welcome screen. It inflates its layout into a delegated binding and
 * sends the continue and skip buttons to the inherited next() and skip(). Once the view exists, it
 * asks the activity-scoped onboarding view model, which the other onboarding screens share, to
 * load the welcome data.
 */
package com.brarilia.brarilia.onboarding.paymentselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.databinding.FragmentOnboardingPaymentSelectorWelcomeBinding
import com.brarilia.brarilia.extensions.widget.onClick
import com.brarilia.brarilia.onboarding.pages.fragment.OnBoardingBaseFragment
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.OnboardingViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WelcomeFragment : OnBoardingBaseFragment() {

    lateinit var viewModel: WelcomeViewModel
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is inflated.
     */
    private var viewBinding: FragmentOnboardingPaymentSelectorWelcomeBinding by com.amplitude.android.internal.webview.a.Z(this)
    private val analyticsTracker: AnalyticsTracker by inject()
    private val onboardingViewModel: OnboardingViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentOnboardingPaymentSelectorWelcomeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.buttonContinue.onClick { next() }
        viewBinding.buttonSkipOnboarding.onClick { skip() }
        // Runs in the fragment's lifecycleScope, so the load is cancelled when the fragment is
        // destroyed, and it starts again each time the view is recreated.
        lifecycleScope.launch {
            onboardingViewModel.loadWelcomeData()
        }
    }
}
