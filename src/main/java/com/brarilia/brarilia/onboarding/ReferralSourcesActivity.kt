package com.brarilia.brarilia.onboarding

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityReferralSourcesBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModel
import org.chromium.support_lib_boundary.util.n
import kotlinx.coroutines.launch

/**
 * The "how did you hear about us" step: a list of referral sources to pick one from. Continue
 * sends the pick and opens the main screen.
 */
class ReferralSourcesActivity : BaseActivity() {

    companion object

    @Suppress("UNCHECKED_CAST")
    val analyticsManager: Lazy<AnalyticsManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ReferralSourcesKoinLazy(this, 0)) as Lazy<AnalyticsManager>

    @Suppress("UNCHECKED_CAST")
    val pagesViewModel: Lazy<OnboardingPagesViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ReferralSourcesKoinLazy(this, 1)) as Lazy<OnboardingPagesViewModel>

    lateinit var viewBinding: ActivityReferralSourcesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityReferralSourcesBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.buttonContinue.setDebouncedClick {
            pagesViewModel.value.saveReferralSource()
            replaceJob("navigateToMain", lifecycleScope.launch(block = ReferralSourcesNavigateLambda(this, null)))
        }
        // Loads the sources and starts collecting their state.
        ReferralSourcesLambda(this, 0).invoke()
    }

    fun collectReferralSourcesState() {
        pagesViewModel.value.referralSources.removeObservers(this)
        pagesViewModel.value.referralSources.observe(this, ObserverAdapter(ReferralSourcesCallback(this, 0), 3))
    }

    /**
     * With no sources to pick from, continue is shown at once.
     */
    fun showEmpty() {
        viewBinding.buttonContinue.n()
    }
}
