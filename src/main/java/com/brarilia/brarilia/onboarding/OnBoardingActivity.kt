/*
 * Hosts the onboarding pages in one container and acts as the callback target for all of them:
 * onAttachFragment hands the activity to each known fragment, and the fragments drive the flow
 * through the navigation methods. The experiment variant is fetched at start-up and cached in
 * onBoardingVariant through LiveData. The intent's onboarding type decides the first page and,
 * through shouldShowSignUpThen, whether sign-up follows. Navigation steps run as coroutines in
 * lifecycleScope, passed to replaceJob under a name, and a log-in event at any point sends the
 * user to the main screen.
 */
package com.brarilia.brarilia.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.onboarding.OnboardingConstants
import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.extensions.showFragment
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.extensions.startActivityFinishingThis
import com.brarilia.brarilia.location.dialog.LocationComposeDialogFragment
import com.brarilia.brarilia.location.dialog.LocationDialogMarker
import com.brarilia.brarilia.location.dialog.OnBoardingHost
import com.brarilia.brarilia.location.dialog.RouteTruckInfoFragment
import com.brarilia.brarilia.location.dialog.UnlockDealsDialogFragment
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.navigation.MainNavigationIntents
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.pages.fragment.DriverRangeTypesFragment
import com.brarilia.brarilia.onboarding.pages.fragment.PageListener
import com.brarilia.brarilia.onboarding.pages.fragment.PageNavigator
import com.brarilia.brarilia.onboarding.pages.fragment.TruckStopsPreviewFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorHost
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorListener
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSetUpFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorWelcomeFragment
import com.brarilia.brarilia.onboarding.regions.fragment.DriverTypesFragment
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment
import com.brarilia.brarilia.onboarding.viewmodel.FetchOnBoardingVariantAction
import com.brarilia.brarilia.onboarding.viewmodel.OnboardingViewModel
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.SignInEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The first-run onboarding flow. Without an onboarding type in the intent (the splash sends none)
 * it starts on the welcome page, and the pages it shows call back into it through the members
 * below. An onboarding type in the intent runs the region or interactive onboarding instead.
 */
class OnBoardingActivity : BaseActivity(), DriverTypesFragment.Actions, PageListener, PageNavigator,
    PaymentSelectorHost, PaymentSelectorListener, LocationDialogMarker, OnBoardingHost {

    companion object {
        const val ONBOARDING_TYPE = "onboarding_type"
    }

    /**
     * The OnBoardingKoinLazy object is passed to lazy as its initializer, and the result is cast
     * without a check. SYNCHRONIZED lets any thread make the first access.
     */
    @Suppress("UNCHECKED_CAST")
    val analyticsManager: Lazy<AnalyticsManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, OnBoardingKoinLazy(this, 0)) as Lazy<AnalyticsManager>

    /**
     * NONE skips locking, so the first read must come from a single thread; onCreate reads it on
     * the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: OnboardingViewModel
        by (lazy(LazyThreadSafetyMode.NONE, OnBoardingKoinLazy(this, 1)) as Lazy<OnboardingViewModel>)

    /**
     * The onboarding experiment variant, once fetched; null until then.
     */
    var onBoardingVariant: OnBoardingVariantEntity? = null

    /**
     * Returns the same lazily created instance as viewModel.
     */
    fun onboardingViewModel(): OnboardingViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // Keeps the latest variant for openMainPage; the field stays null until the first value
        // arrives.
        viewModel.onBoardingVariantLiveData.observe(this) { onBoardingVariant = it }
        // The fetch is launched on every create, including recreation, while the first page is
        // not.
        replaceJob("fetchOnBoardingVariant", lifecycleScope.launch { FetchOnBoardingVariantAction(viewModel)() })
        // After recreation the fragment manager restores the page that was shown, so the first
        // page is chosen only on a fresh start.
        if (savedInstanceState == null) {
            showOnboarding()
        }
        setupObserver()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // This also runs for restored fragments, so callbacks are wired again after recreation.
        // Fragments of any other type get no callback here.
        when (fragment) {
            is DriverTypesFragment -> fragment.actions = this
            is PaymentSelectorWelcomeFragment -> fragment.navigator = this
            is LocationComposeDialogFragment -> fragment.listener = this
            is PaymentSelectorSetUpFragment -> fragment.listener = this
            is UnlockDealsDialogFragment -> fragment.listener = this
            is RouteTruckInfoFragment -> fragment.listener = this
            is DriverRangeTypesFragment -> fragment.listener = this
            is TruckStopsPreviewFragment -> fragment.listener = this
        }
    }

    override fun proceedToRegionsSelector() {
        // The flag from shouldShowSignUpThen goes with the fragment, so the regions page knows
        // whether sign-up comes next.
        showFragment(
            R.id.containerFragment,
            RegionsSelectorFragment.newInstance(shouldShowSignUpThen())
        )
    }

    private fun showOnboarding() {
        // A missing or blank type starts on the welcome page without parsing any ExperimentEntity.
        if (intent.extras?.getString(ONBOARDING_TYPE).isNullOrBlank()) {
            showFragment(R.id.containerFragment, PaymentSelectorWelcomeFragment())
            return
        }
        // A non-blank type that names no ExperimentEntity constant makes valueOf throw here.
        val onboardingType = getOnboardingTypeFromParams()
        if (onboardingType.isRegion()) {
            showFragment(R.id.containerFragment, DriverTypesFragment.newInstance(onboardingType.showSavings()))
        } else {
            showFragment(R.id.containerFragment, InteractiveOnboardingFragment())
        }
    }

    private fun setupObserver() {
        LogInEventProvider.observable.observe(this, Observer {
            // launchWhenResumed holds the body, including the 500 ms delay, while the activity is
            // below resumed. Events other than LogInEvent end without effect.
            lifecycleScope.launchWhenResumed {
                delay(500)
                if (it is SignInEvent.LogInEvent) {
                    this@OnBoardingActivity.startActivityFinishingThis(MainNavigationActivity::class.java)
                }
            }
        })
    }

    private fun shouldShowSignUpThen(): Boolean {
        return getOnboardingTypeFromParams().requiresSignup()
    }

    /**
     * Missing extras, a missing key or a blank value all fall back to DEFAULT_ONBOARDING_COHORT,
     * so sign-up decisions still have a type after the welcome page was shown.
     */
    private fun getOnboardingTypeFromParams() = intent.extras?.getString(ONBOARDING_TYPE)?.let {
        if (it.isNotBlank()) {
            ExperimentEntity.valueOf(it)
        } else OnboardingConstants.DEFAULT_ONBOARDING_COHORT
    }
        ?: OnboardingConstants.DEFAULT_ONBOARDING_COHORT

    // region The onboarding flow

    /**
     * The magic-moment pages: the location step, then the truck stops near the user.
     */
    fun showPages() {
        // The location check runs in lifecycleScope, so it stops with the activity.
        replaceJob("fetchForceLocation", lifecycleScope.launch { onboardingLocationPermissionCheck() })
    }

    /**
     * The first launch of the main screen, which ends onboarding.
     */
    fun showFirstLaunch() = finishOnboarding()

    /**
     * showFirstLaunch also ends here, and the main screen is reached through
     * onboardingInitialPage.
     */
    fun finishOnboarding() {
        replaceJob("finishOnboarding", lifecycleScope.launch { navigateToMain() })
    }

    suspend fun navigateToMain() = onboardingInitialPage()

    suspend fun navigateToLocationOrMain() = onboardingPaymentCoroutine()

    /**
     * This takes the same path as navigateToLocationOrMain, which runs onboardingPaymentCoroutine.
     */
    suspend fun completePaymentSetup() = navigateToLocationOrMain()

    /**
     * Invokes OnBoardingDestinationLambda with lifecycleScope as its argument and returns whatever
     * it returns.
     */
    suspend fun onLocationReady() = OnBoardingDestinationLambda(this, null).invoke(lifecycleScope)

    fun navigateToNextPage() {
        replaceJob("navigateToNextPage", lifecycleScope.launch(block = OnBoardingMagicMomentNavigateLambda(this, null)))
    }

    fun showNextPage() {
        // Uses the same job name as navigateToNextPage but OnBoardingMagicMomentRouteLambda as the
        // body, so both go through replaceJob under one key.
        replaceJob("navigateToNextPage", lifecycleScope.launch(block = OnBoardingMagicMomentRouteLambda(this, null)))
    }

    /**
     * Opens the main screen on [initialPage]. The main screen then opens sign-up when the
     * onboarding type asks for it, in the form the onboarding variant names.
     */
    fun openMainPage(initialPage: MainNavigationActivity.InitialPage) {
        // If the variant fetch has not delivered yet, experimentVariant is null. showSignUp comes
        // from the intent's onboarding type, or from the default cohort when there is none.
        startActivityAndFinish(
            MainNavigationIntents.createIntent(
                this,
                firstTimeOpen = true,
                showSignUp = shouldShowSignUpThen(),
                initialPage = initialPage,
                experimentVariant = onBoardingVariant?.key
            ),
            false
        )
    }

    // endregion
}
