package com.brarilia.brarilia.onboarding

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Parcelable
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.rive.runtime.kotlin.RiveAnimationView
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.amplitude.experiment.Variant
import com.amplitude.experiment.d as ExperimentClient
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.experiments.ExperimentSettings
import com.brarilia.brarilia.domain.experiments.entity.NavOnboardingEntity
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSetUpFragment
import com.brarilia.brarilia.domain.featureflag.FeatureFlags
import com.brarilia.brarilia.location.dialog.LocationComposeDialogFragment
import com.brarilia.brarilia.location.dialog.RouteTruckInfoFragment
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.onboarding.pages.fragment.DriverRangeTypesFragment
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionTruckStopsItem
import com.brarilia.brarilia.onboarding.regions.adapter.viewholder.DriverTypeItemVH
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.onboarding.pages.adapter.viewholder.ReferralSourceViewHolder
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorWelcomeFragment
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.videoplayer.VideoPlayerActivity
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The first-run flow and the onboarding steps after sign-up, as the app opens them, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        served.forEach { serveExperiment(GlobalContext.get(), it, null) }
        stopKoin()
        backend.stop()
    }

    private fun <A : android.app.Activity> open(type: Class<A>, intent: Intent = Intent(context, type)): A =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    private fun nextScreen(activity: android.app.Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun onboarding(type: String? = null): OnBoardingActivity {
        // As the splash opens it (AppLinkNavigator's OnBoardingFlow); the older region and interactive flows take a type.
        val intent = Intent().setClassName(context, "com.brarilia.brarilia.onboarding.OnBoardingActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        type?.let { intent.putExtra(OnBoardingActivity.ONBOARDING_TYPE, it) }
        return open(OnBoardingActivity::class.java, intent)
    }

    /**
     * A first run starts on the welcome page; continue, with the survey experiment off, answers "fuel discounts" for
     * the driver and opens the main screen as a first open.
     */
    @Test
    fun aFirstRunGoesFromTheWelcomePageToTheMainScreen() {
        val koin = appGraph(null)
        val activity = onboarding()
        val welcome = activity.supportFragmentManager.findFragmentById(R.id.containerFragment)
        assertTrue(welcome is PaymentSelectorWelcomeFragment)
        // The animation's fuel run reads "Fuel" and its navigation run "Navigation".
        val icon = welcome!!.requireView().requireViewById<RiveAnimationView>(R.id.imageIcon)
        waitFor { icon.textRunValues.size == 2 }
        assertEquals(mapOf("fuelTooltip/fuelText" to "Fuel", "navigationTooltip/navigationText" to "Navigation"), icon.textRunValues)
        welcome.requireView().requireViewById<View>(R.id.buttonContinue).tap()

        val main = nextScreen(activity)
        assertEquals(MainNavigationActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("first_time_open", false))
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        // The answer is saved beside the routing, not before it.
        waitFor { whileLooping { session.getWhatBringsYouHereParams() }.dataOrNull != null }
        assertEquals(WhatBringsYouHere.FuelDiscounts, (whileLooping { session.getWhatBringsYouHereParams() } as Result.Success).data)
    }

    /** A first run's "I already have an account", the password form and the right password end on the main screen. */
    @Test
    fun aFirstRunSignInWithThePasswordEndsOnTheMainScreen() {
        appGraph(null)
        val activity = onboarding()
        activity.supportFragmentManager.findFragmentById(R.id.containerFragment)!!.requireView().requireViewById<View>(R.id.buttonSkipOnboarding).tap()
        val linkRequest = nextScreen(activity)
        opened[0].pause().stop()
        val request = open(MagicLinkLoginActivity::class.java, linkRequest)
        request.requireViewById<View>(R.id.button_type_password).tap()
        val signIn = open(SignInActivity::class.java, nextScreen(request))
        signIn.requireViewById<TextInputLayout>(R.id.text_input_email).editText!!.setText("driver@example.com")
        signIn.requireViewById<TextInputLayout>(R.id.text_input_password).editText!!.setText("diesel-2024")
        signIn.requireViewById<View>(R.id.button_next).tap()
        waitFor { signIn.isFinishing }

        opened[0].restart().resume()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(MainNavigationActivity::class.java.name, nextScreen(activity).component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** The interactive onboarding's tutorial page; its button marks onboarding done and opens the main screen. */
    @Test
    fun theInteractiveTutorialEndsOnTheMainScreen() {
        val koin = appGraph(null)
        val activity = onboarding(ExperimentEntity.INTERACTIVE.name)
        val page = activity.supportFragmentManager.findFragmentById(R.id.containerFragment)
        assertTrue(page is InteractiveOnboardingFragment)
        assertTrue(page!!.requireView().requireViewById<View>(R.id.sectionFirstPage).isShown)
        page.requireView().requireViewById<View>(R.id.button_submit).tap()

        val main = nextScreen(activity)
        assertEquals(MainNavigationActivity::class.java.name, main.component!!.className)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        fun completed() = (whileLooping { session.isOnboardingCompleted() } as Result.Success).data
        waitFor { completed() }
        assertTrue(completed())
    }

    /**
     * The region onboarding lists the driver types; picking one saves it and opens the regions to choose from; Next
     * with a region picked shows the regions with their truck stops, the one picked first.
     */
    @Test
    fun aDriverTypePickedLeadsToTheRegions() {
        val koin = appGraph(null)
        val activity = onboarding(ExperimentEntity.REGIONS.name)
        val types = activity.requireViewById<RecyclerView>(R.id.list_driver_types)
        waitFor { (types.adapter?.itemCount ?: 0) > 0 }
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        // The list opens with its header; the driver types follow.
        (0 until types.childCount).map { types.getChildViewHolder(types.getChildAt(it)) }.first { it is DriverTypeItemVH }.itemView.tap()

        waitFor { activity.supportFragmentManager.findFragmentById(R.id.containerFragment) is RegionsSelectorFragment }
        val regions = activity.supportFragmentManager.findFragmentById(R.id.containerFragment) as RegionsSelectorFragment
        assertEquals(regions.viewModel.regionContentList.size, regions.regionsChooserAdapter.itemCount)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        assertNotNull((whileLooping { session.getDriverType() } as Result.Success).data)

        val choices = activity.requireViewById<RecyclerView>(R.id.list_regions)
        choices.measure(0, 0); choices.layout(0, 0, 1080, 1920)
        (0 until choices.childCount).map { choices.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.text_title)?.text?.toString() == "Midwest" }.tap()
        activity.requireViewById<View>(R.id.button_action).tap()
        waitFor { regions.selectedRegion != null }
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.list_region_truck_stops).visibility)
        val header = regions.selectedRegion!!.regionTruckStops.first() as RegionTruckStopsItem.Header
        assertEquals("Midwest" to "Prairie Fuel Center", header.name to header.truckStop?.name)
    }

    /**
     * The sources come from the backend; the one picked is saved on the account and the main screen opens,
     * also when scrolling rebinds another row's holder at the picked row.
     */
    @Test
    fun theDriverPicksWhereTheyHeardOfTheAppAndGoesOnToTheMainScreen() {
        appGraph()
        val activity = open(ReferralSourcesActivity::class.java)
        val list = activity.viewBinding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val radio = (list.findViewHolderForAdapterPosition(1) as ReferralSourceViewHolder).viewBinding.firstRadio
        assertEquals("Social media", radio.text.toString())
        (list.findViewHolderForAdapterPosition(0) as ReferralSourceViewHolder).viewBinding.firstRadio.isChecked = true
        radio.isChecked = true
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertFalse((list.findViewHolderForAdapterPosition(0) as ReferralSourceViewHolder).viewBinding.firstRadio.isChecked)
        list.adapter!!.bindViewHolder(list.findViewHolderForAdapterPosition(0) as ReferralSourceViewHolder, 1)
        activity.viewBinding.buttonContinue.tap()

        assertEquals(MainNavigationActivity::class.java.name, nextScreen(activity).component!!.className)
        waitFor { backend.users["driver@example.com"]!!["referral_source_id"] != null }
        assertEquals(2, backend.users["driver@example.com"]!!["referral_source_id"].asInt)
    }

    /** The payment step left for later keeps that choice and goes on to the main screen (no referral-source experiment). */
    @Test
    fun theDriverLeavesThePaymentMethodForLater() {
        val koin = appGraph()
        val fromSignUp = Intent().setClassName(context, "com.brarilia.brarilia.onboarding.PaymentSelectorActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val activity = open(PaymentSelectorActivity::class.java, fromSignUp)
        waitFor { activity.findViewById<View>(R.id.buttonLater) != null }
        activity.requireViewById<View>(R.id.buttonLater).tap()

        assertEquals(MainNavigationActivity::class.java.name, nextScreen(activity).component!!.className)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        assertEquals(PaymentMethodSelectionStateEntity.SKIPPED,
            (whileLooping { session.getOnboardingPaymentMethodSelection() } as Result.Success).data)
    }

    /** "not now" on the push explainer opens the main screen on the page the survey answer picks. */
    @Test
    fun notNowOnThePushExplainerOpensTheMainScreenOnTheAnswersPage() {
        val koin = appGraph()
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        whileLooping { session.setWhatBringsYouHereParams(WhatBringsYouHere.TruckSafeNavigation) }
        val activity = open(OnboardingPushPermissionActivity::class.java, PushPermissionIntents.createIntent(context))
        activity.viewBinding.buttonNotNow.tap()

        val main = nextScreen(activity)
        assertEquals(MainNavigationActivity::class.java.name, main.component!!.className)
        assertEquals(MainNavigationActivity.InitialPage.SPEND, main.getParcelableExtra<Parcelable>("initial-page"))
    }

    /** The intro video page: its card plays the video, skip marks the tutorial seen and opens the main screen. */
    @Test
    fun theIntroVideoPlaysAndSkipOpensTheMainScreen() {
        val koin = appGraph(null)
        val video = """{"vimeo_id":"76979871","title":"Welcome"}"""
        val intent = Intent(context, OnBoardingVideoActivity::class.java).putExtra(OnBoardingVideoActivity.VIDEO_RESOURCE_PATH, video)
        val activity = open(OnBoardingVideoActivity::class.java, intent)
        activity.requireViewById<View>(R.id.card_video).performClick()
        val player = nextScreen(activity)
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("76979871", player.getStringExtra(VideoPlayerActivity.VIDEO_URL_PATH))

        activity.requireViewById<View>(R.id.skip_button).performClick()
        assertEquals(MainNavigationActivity::class.java.name, nextScreen(activity).component!!.className)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        waitFor { (whileLooping { session.getOnBoardingVideoState() } as Result.Success).data }
        assertTrue((whileLooping { session.getOnBoardingVideoState() } as Result.Success).data)
    }

    /** The intro video's player, on a video the video host doesn't know: the loading stops and the driver is told so. */
    @Test
    fun theIntroVideoThatFailsToLoadTellsTheDriver() {
        appGraph(null)
        val intent = Intent(context, VideoPlayerActivity::class.java).putExtra(VideoPlayerActivity.VIDEO_URL_PATH, "76979871")
        val player = open(VideoPlayerActivity::class.java, intent)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, player.requireViewById<View>(R.id.progressBar).visibility)
    }

    private val served = mutableListOf<String>()

    private fun serve(flag: String, value: String) {
        serveExperiment(GlobalContext.get(), flag, value)
        served += flag
    }

    /** The driver allows the location, and the device is at [latitude], [longitude]. */
    private fun locatedAt(latitude: Double, longitude: Double) {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /** A first run up to the page that follows the welcome page's continue. */
    private fun pageAfterWelcome(): Pair<OnBoardingActivity, () -> Any?> {
        val activity = onboarding()
        activity.supportFragmentManager.findFragmentById(R.id.containerFragment)!!.requireView().requireViewById<View>(R.id.buttonContinue).tap()
        return activity to { activity.supportFragmentManager.findFragmentById(R.id.containerFragment) }
    }

    /** Under the navigation-onboarding variant the survey page asks what brings the driver; the answer is kept and picks the next page. */
    @Test
    fun theSurveyPageKeepsTheAnswerAndOpensTheRoutePage() {
        val koin = appGraph(null)
        serve(ExperimentSettings.NAV_ONBOARDING_KEY, NavOnboardingEntity.Nav.value)
        locatedAt(41.53, -88.08)
        val (activity, page) = pageAfterWelcome()
        waitFor { page() is LocationComposeDialogFragment }
        val nodes = composeRoot((page() as LocationComposeDialogFragment).requireView())!!.semanticsOwner.getAllSemanticsNodes(true)
        nodes.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Truck-safe navigation" }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { page() is RouteTruckInfoFragment }
        assertTrue(page() is RouteTruckInfoFragment)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        assertEquals(WhatBringsYouHere.TruckSafeNavigation, whileLooping { session.getWhatBringsYouHereParams() }.dataOrNull)
        assertTrue(!activity.isFinishing)
    }

    /** Under the onboarding cohort "payment with selector" the payment set-up page follows; its button opens the main screen in that cohort. */
    @Test
    fun thePaymentCohortShowsTheSetUpPageThenTheMainScreen() {
        appGraph(null)
        serve("progressive-onboarding-dec-2021", OnBoardingVariantEntity.PaymentWithSelector.key)
        val activity = onboarding()
        // The cohort is fetched as the flow opens.
        waitFor { activity.onBoardingVariant != null }
        activity.supportFragmentManager.findFragmentById(R.id.containerFragment)!!.requireView().requireViewById<View>(R.id.buttonContinue).tap()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.containerFragment) is PaymentSelectorSetUpFragment }
        activity.supportFragmentManager.findFragmentById(R.id.containerFragment)!!.requireView().requireViewById<View>(R.id.buttonContinue).tap()

        val main = nextScreen(activity)
        assertEquals(MainNavigationActivity::class.java.name, main.component!!.className)
        assertEquals(OnBoardingVariantEntity.PaymentWithSelector.key, main.getStringExtra("experiment_variant"))
    }

    /** With the onboarding's driver-range flag on, the range page follows; the range picked is kept and the main screen opens. */
    @Test
    fun theRangePageKeepsTheRangeAndOpensTheMainScreen() {
        val koin = appGraph(null)
        serve(FeatureFlags.ONBOARDING_DRIVER_RANGE_ENABLED, "on")
        val (activity, page) = pageAfterWelcome()
        waitFor { page() is DriverRangeTypesFragment }
        val ranges = (page() as DriverRangeTypesFragment).viewBinding.rangeLayout.rangeList
        waitFor { (ranges.adapter?.itemCount ?: 0) > 0 }
        ranges.measure(0, 0); ranges.layout(0, 0, 1080, 1920)
        ranges.findViewHolderForAdapterPosition(0)!!.itemView.tap()

        assertEquals(MainNavigationActivity::class.java.name, nextScreen(activity).component!!.className)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        assertNotNull(whileLooping { session.getDriverRange() }.dataOrNull)
    }
}

/** The Experiment client answers [flag] with [value] as the Experiment host would (null drops it: the clients outlive a test). */
internal fun serveExperiment(koin: Koin, flag: String, value: String?) {
    val experiments = koin.get<AmplitudeExperimentsManager>()
    whileLooping { experiments.experimentsClient ?: experiments.initializeSynchronously() }
    (experiments.experimentsClient as ExperimentClient).g.put(flag, value?.let { Variant(it) })
}
