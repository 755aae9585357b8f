package com.brarilia.brarilia.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.dashboard.DashboardActivity
import com.brarilia.brarilia.domain.onboarding.OnboardingConstants
import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.extensions.showFragment
import com.brarilia.brarilia.extensions.startActivityFinishingThis
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.regions.fragment.DriverTypesFragment
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.SignInEvent
import kotlinx.coroutines.delay

class OnboardingActivity : BaseActivity(), DriverTypesFragment.Actions {

    companion object {
        const val ONBOARDING_TYPE = "onboarding_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        showOnboarding()
        setupObserver()
    }

    /**
     * This also runs for fragments the system restores after recreation, so a restored
     * DriverTypesFragment gets its actions set again.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is DriverTypesFragment) {
            fragment.actions = this
        }
    }

    /**
     * Called back from DriverTypesFragment through the actions set in onAttachFragment. The
     * sign-up flag comes from the onboarding type in the intent.
     */
    override fun proceedToRegionsSelector() {
        showFragment(
            R.id.containerFragment,
            RegionsSelectorFragment.newInstance(shouldShowSignUpThen())
        )
    }

    private fun showOnboarding() {
        val onboardingType = getOnboardingTypeFromParams()
        if (onboardingType.isRegion()) {
            showFragment(R.id.containerFragment, DriverTypesFragment.newInstance(onboardingType.showSavings()))
        } else {
            showFragment(R.id.containerFragment, InteractiveOnboardingFragment())
        }
    }

    private fun setupObserver() {
        LogInEventProvider.observable.observe(this, Observer {
            // The block waits until the activity is resumed, pauses 500 ms, and only then checks
            // the event. Events other than LogInEvent are ignored.
            lifecycleScope.launchWhenResumed {
                delay(500)
                if (it is SignInEvent.LogInEvent) {
                    this@OnboardingActivity.startActivityFinishingThis(DashboardActivity::class.java)
                }
            }
        })
    }

    private fun shouldShowSignUpThen(): Boolean {
        return getOnboardingTypeFromParams().requiresSignup()
    }

    /**
     * A missing extra or a blank string falls back to the default cohort. Any other value goes to
     * ExperimentEntity.valueOf unchanged.
     */
    private fun getOnboardingTypeFromParams() = intent.extras?.getString(ONBOARDING_TYPE)?.let {
        if (it.isNotBlank()) {
            ExperimentEntity.valueOf(it)
        } else OnboardingConstants.DEFAULT_ONBOARDING_COHORT
    }
        ?: OnboardingConstants.DEFAULT_ONBOARDING_COHORT
}
