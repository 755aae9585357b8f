package com.brarilia.brarilia.navigation

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.amplitude.experiment.Variant
import com.amplitude.experiment.d
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.domain.featureflag.FeatureFlags
import com.brarilia.brarilia.whileLooping
import com.brarilia.brarilia.R
import com.brarilia.brarilia.connectivity.fragment.NoConnectionDialogFragment
import com.brarilia.brarilia.dashboard.DiscountsDetailsActivity
import com.brarilia.brarilia.dashboard.fragment.CardUnlockErrorDialogFragment
import com.brarilia.brarilia.dashboard.fragment.ConfirmCardUnlockDialogFragment
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.dashboard.fragment.DiscountsProgressFragment
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.login.PartialSignUpActivity
import com.brarilia.brarilia.onboarding.OnboardingSignUpActivity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device online (or not) as the shell checks it: whether its active network has the INTERNET capability. */
fun goOnline(online: Boolean = true): NetworkCapabilities {
    val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    return capabilities
}

/** The main shell opens on the tab its intent names, and the dashboard shows the driver's session. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /** The shell as the splash opens it for a driver (signed in or not) on an online device. */
    private fun openShell(email: String?, password: String = "diesel-2024") = shell(email, password).get()

    private fun shell(email: String?, password: String = "diesel-2024", online: Boolean = true): ActivityController<MainNavigationActivity> {
        appGraph(email, password)
        goOnline(online)
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.DASHBOARD)
        return Robolectric.buildActivity(MainNavigationActivity::class.java, intent).also { opened += it }.setup()
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dashboard's texts once the given text shows (its view models load on the stand-in backend). */
    private fun dashboardTexts(activity: MainNavigationActivity, awaited: String): List<String> {
        val dashboard = activity.supportFragmentManager.fragments.first { it is DashboardFragment }
        val deadline = System.currentTimeMillis() + 20_000
        while (shownTexts(dashboard.requireView()).none { awaited in it } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return shownTexts(dashboard.requireView())
    }

    @Test
    fun aSignedInDriverSeesTheDashboardTabWithTheirNameAndCanSwitchToFindFuel() {
        val activity = openShell("driver@example.com")
        assertEquals(R.id.option_dashboard, activity.binding.navigationMainMenu.selectedItemId)
        val texts = dashboardTexts(activity, "Dana")
        assertTrue(texts.toString(), texts.any { "Dana" in it })
        assertFalse(texts.contains("Sign up"))

        activity.binding.navigationMainMenu.selectedItemId = R.id.option_find_fuel
        assertEquals(1, activity.binding.pagerFragmentContainer.currentItem)
    }

    @Test
    fun aGuestIsAskedToSignUpAndLoginOpensTheMagicLink() {
        val activity = openShell(null)
        val texts = dashboardTexts(activity, "Sign up")
        assertTrue(texts.toString(), texts.contains("Sign up"))
        // No fleet header or card panel for a guest.
        assertTrue(texts.toString(), texts.none { it in setOf("Card locked", "Unlock card", "Lock card", "Your card") })
        val dashboard = activity.supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
        assertFalse(dashboard.binding.dividerFleetTransactions.isShown)
        val login = dashboard.binding.sections.footer.buttonLogin
        waitFor { login.hasOnClickListeners() }
        login.tap()
        assertEquals(texts.toString(), MagicLinkLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aReportLinkWhileTheShellIsOpenEmailsTheFleetOwnersFuelTaxReport() {
        val shell = shell("owner@example.com", "fleet-2024")
        shell.newIntent(MainNavigationActivity.createReportIntent(shell.get(), MainNavigationActivity.InitialPage.DASHBOARD, true))
        val deadline = System.currentTimeMillis() + 20_000
        while (backend.messagesTo("owner@example.com").isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf("Fuel tax report: 1 purchases, 42.00 gallons"), backend.messagesTo("owner@example.com"))
    }

    /** A sign-up request that reaches the open shell (a guest's) replaces it with the sign-up screen. */
    @Test
    fun aSignUpRequestWhileTheShellIsOpenOpensSignUp() {
        val shell = shell(null)
        shell.newIntent(MainNavigationActivity.createIntent(app, showSignUp = true, initialPage = MainNavigationActivity.InitialPage.DASHBOARD))
        waitFor { shell.get().isFinishing }
        val started = shadowOf(shell.get()).nextStartedActivity?.component?.className
        assertTrue(started, started in setOf(OnboardingSignUpActivity::class.java.name, PartialSignUpActivity::class.java.name))
    }

    /** On resume the shell loads the dynamic tab; a driver with a spend account gets the Cards tab and its screen. */
    @Test
    fun onResumeASpendAccountDriverGetsTheCardsTab() {
        backend.users["owner@example.com"]!!.add("products", com.google.gson.JsonParser.parseString("""[{"product_type": "spend"}]"""))
        val activity = openShell("owner@example.com", "fleet-2024")
        val cards = activity.binding.navigationMainMenu.menu.findItem(R.id.option_dynamic_feature)
        val deadline = System.currentTimeMillis() + 20_000
        while (!cards.isVisible && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(app.getString(R.string.title_cards), cards.title)
        assertTrue(activity.fragmentList!![3] is com.brarilia.brarilia.spendaccount.SpendAccountFragment)
    }

    /** The dashboard's points card shows the driver's dollar-point balance (42 gallons bought). */
    @Test
    fun theDashboardShowsTheDriversPoints() {
        val dashboard = openShell("owner@example.com", "fleet-2024").supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
        waitFor { dashboard.binding.pointsCard.root.isShown }
        assertEquals("42", dashboard.binding.pointsCard.pointsText.text.toString())
    }

    /** The dashboard's savings card totals the driver's lifetime savings. */
    @Test
    fun theDashboardShowsTheDriversSavingsTotal() {
        backend.users["driver@example.com"]!!.addProperty("lifetime_savings", 13.44)
        val savings = (openShell("driver@example.com").supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment).binding.savingsContainer
        waitFor { savings.savingsTitle.text.isNotEmpty() }
        assertEquals("Your savings $13.44", "${savings.savingsTitle.text} ${savings.totalSavingsText.text}")
    }

    /** With the fleet savings report on, a fleet owner's savings card shows the fleet's report. */
    @Test
    fun aFleetOwnersSavingsCardShowsTheFleetsReport() = withPurchaseLock(FeatureFlags.FLEET_SAVINGS_REPORT_ENABLED) { dashboard ->
        val savings = dashboard.binding.savingsContainer
        waitFor { savings.savingsTitle.text.isNotEmpty() }
        assertEquals("Fleet savings", savings.savingsTitle.text.toString())
    }

    /** The fleet owner's dashboard with the purchase-lock experiments [flags] on. */
    private fun withPurchaseLock(vararg flags: String, test: (DashboardFragment) -> Unit) {
        val experiments = appGraph("owner@example.com", "fleet-2024").get<AmplitudeExperimentsManager>()
        whileLooping { experiments.experimentsClient ?: experiments.initializeSynchronously() }
        flags.forEach { (experiments.experimentsClient as d).g.put(it, Variant("on")) }
        try {
            test(openShell("owner@example.com", "fleet-2024").supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment)
        } finally {
            flags.forEach { (experiments.experimentsClient as d).g.put(it, null) }
        }
    }

    /** With purchase lock on, a fleet owner's dashboard shows the fleet header, whose unlock form unlocks card 41 and whose Lock card locks it again. */
    @Test
    fun aFleetOwnerUnlocksTheirCardFromTheFleetHeaderAndLocksItAgain() = withPurchaseLock(FeatureFlags.PURCHASE_LOCK_ENABLED) { dashboard ->
            val header = dashboard.binding.fleetCard
            // The panel's header shows the fleet once it is loaded.
            com.brarilia.brarilia.payment.idleUntil { header.fleetName.text.isNotEmpty() && header.buttonFleetAction.isShown }
            assertEquals("Lee Hauling", header.fleetName.text.toString())
            header.buttonFleetAction.tap()
            val form = dashboard.childFragmentManager.findFragmentByTag("ConfirmCardUnlockDialog") as ConfirmCardUnlockDialogFragment
            form.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input_vehicle)!!.editText!!.setText("T-100")
            form.requireView().findViewById<View>(R.id.button_confirm)!!.tap()
            com.brarilia.brarilia.payment.idleUntil { header.buttonFleetActionReLock.isShown }
            assertTrue(backend.table("cards").first { it["id"].asInt == 41 }["purchase_lock_state"].isJsonPrimitive)
            // The header turns to the unlocked card: its re-lock button instead of the unlock one.
            assertEquals(true to false, header.buttonFleetActionReLock.isShown to header.buttonFleetAction.isShown)
            assertFalse(header.root.findViewById<View>(R.id.text_fleet_locked_message)!!.isShown)
            assertFalse(header.root.findViewById<View>(R.id.text_last_used_card)!!.isShown)
            // Its description counts down the thirty minutes the backend gave.
            com.brarilia.brarilia.payment.idleUntil { header.unlockDescription.text.startsWith("Unlocked for") }
            assertTrue(header.unlockDescription.text.toString(), Regex("^Unlocked for \\d+m \\d\\ds").containsMatchIn(header.unlockDescription.text))
            // Lock card locks it at the backend, and the header offers Unlock card again.
            header.buttonFleetActionReLock.tap()
            com.brarilia.brarilia.payment.idleUntil { header.buttonFleetAction.isShown }
            assertTrue(backend.table("cards").first { it["id"].asInt == 41 }["purchase_lock_state"].isJsonNull)
            assertFalse(header.buttonFleetActionReLock.isShown)
    }

    /** A card number that is none of the fleet's cards is refused (422), and the unlock error says two tries are left. */
    @Test
    fun aRefusedCardNumberOpensTheUnlockError() = withPurchaseLock(FeatureFlags.PURCHASE_LOCK_ENABLED, FeatureFlags.PURCHASE_LOCK_PIN_VERIFICATION_ENABLED) { dashboard ->
        val header = dashboard.binding.fleetCard
        com.brarilia.brarilia.payment.idleUntil { header.fleetName.text.isNotEmpty() && header.buttonUnlockNewCard.isShown }
        header.buttonUnlockNewCard.tap()
        val form = dashboard.childFragmentManager.findFragmentByTag("ConfirmCardUnlockDialog") as ConfirmCardUnlockDialogFragment
        form.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input_card)!!.editText!!.setText("9999")
        form.requireView().findViewById<View>(R.id.button_confirm)!!.tap()
        com.brarilia.brarilia.payment.idleUntil { dashboard.childFragmentManager.fragments.any { it is CardUnlockErrorDialogFragment } }
        val error = dashboard.childFragmentManager.fragments.filterIsInstance<CardUnlockErrorDialogFragment>().single()
        assertEquals(2, error.requireArguments().getInt("max_retry_remaining"))
    }

    /** The lock-out: after the third refused card number (Retry, Retry, OK) the fleet header says no attempts are left. */
    @Test
    fun theThirdRefusedCardNumberLocksTheCardOut() = withPurchaseLock(FeatureFlags.PURCHASE_LOCK_ENABLED, FeatureFlags.PURCHASE_LOCK_PIN_VERIFICATION_ENABLED) { dashboard ->
        val header = dashboard.binding.fleetCard
        com.brarilia.brarilia.payment.idleUntil { header.fleetName.text.isNotEmpty() && header.buttonUnlockNewCard.isShown }
        header.buttonUnlockNewCard.tap()
        listOf(R.id.button_retry, R.id.button_retry, R.id.button_ok).forEach { button ->
            val form = dashboard.childFragmentManager.fragments.filterIsInstance<ConfirmCardUnlockDialogFragment>().single()
            form.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input_card)!!.editText!!.setText("9999")
            form.requireView().findViewById<View>(R.id.button_confirm)!!.tap()
            com.brarilia.brarilia.payment.idleUntil { dashboard.childFragmentManager.fragments.any { it is CardUnlockErrorDialogFragment } }
            dashboard.childFragmentManager.fragments.filterIsInstance<CardUnlockErrorDialogFragment>().single().requireView().findViewById<View>(button)!!.tap()
        }
        com.brarilia.brarilia.payment.idleUntil { header.unlockDescription.text.toString() == "Maximum unlock attempts reached" }
        assertEquals("Maximum unlock attempts reached", header.unlockDescription.text.toString())
    }

    /** The retry: the unlock error's Retry opens the fleet card's unlock form again on the dashboard. */
    @Test
    fun retryingAFailedCardUnlockOpensTheUnlockFormAgain() {
        val activity = openShell("owner@example.com", "fleet-2024")
        val dashboard = activity.supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
        val error = CardUnlockErrorDialogFragment.newInstance(2, dashboard)
        error.show(dashboard.childFragmentManager, "error")
        dashboard.childFragmentManager.executePendingTransactions()
        error.requireView().findViewById<View>(R.id.button_retry)!!.tap()
        assertTrue(dashboard.childFragmentManager.findFragmentByTag("ConfirmCardUnlockDialog") is ConfirmCardUnlockDialogFragment)
        assertFalse(error.isAdded)
    }

    /** Offline, the shell shows the no-connection dialog; when the network comes back (validated) it closes. */
    @Test
    fun offlineTheShellSaysSoAndTheRestoredConnectionClosesTheDialog() {
        val activity = shell("driver@example.com", online = false).get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("NoNetworkConnectionDialog")
        assertTrue(dialog is NoConnectionDialogFragment && dialog.isAdded)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val restored: NetworkCapabilities = goOnline()
        shadowOf(restored).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, restored) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog!!.isAdded)
    }

    /** At a phone's size a driver's referral bonus tracker shows each stage's number (readable) or done mark, and its reward, within the row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDriversReferralTrackerShowsItsStages() {
        // The seeded driver is a dealer member, her invitation of Chris P. joined and bought.
        // The splash's sync for a signed-in driver keeps the tracker's status, which the dashboard reads.
        appGraph().get<com.brarilia.brarilia.domain.referral.usecase.SyncReferralTrackerStatusUseCase>().let { whileLooping { it.getResult() } }
        val stages = (openShell("driver@example.com").supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment)
            .binding.sectionReferralBonusTracker.progressSection.bonusProgress
        waitFor { stages.root.isShown && stages.fourthValue.text.isNotEmpty() }
        val row = android.graphics.Rect(0, 0, stages.root.width, stages.root.height)
        val shown = listOf(stages.imageFirstDone, stages.firstValue, stages.textSecond, stages.secondValue, stages.textThird, stages.thirdValue, stages.textFourth, stages.fourthValue)
        val inRow = { v: View -> android.graphics.Rect(0, 0, v.width, v.height).also { stages.rootView.offsetDescendantRectToMyCoords(v, it) } }
        shown.forEach { assertTrue("${inRow(it)} in $row", it.isShown && row.contains(inRow(it))) }
        listOf(stages.textSecond, stages.textThird, stages.textFourth).forEach { assertTrue("${it.width}", it.height >= it.textSize && it.width in it.height..row.width() / 4) }
        // Each stage stands apart: its done mark before its reward, a gap after the reward.
        assertTrue(inRow(stages.imageFirstDone).right <= inRow(stages.firstValue).left)
        listOf(stages.firstValue to stages.textSecond, stages.secondValue to stages.textThird, stages.thirdValue to stages.textFourth)
            .forEach { (reward, next) -> assertTrue("${inRow(reward)} ${inRow(next)}", inRow(next).left - inRow(reward).right >= 8 * reward.resources.displayMetrics.density) }
        assertEquals("$25 $25 $25 $25", listOf(stages.firstValue, stages.secondValue, stages.thirdValue, stages.fourthValue).joinToString(" ") { it.text })
    }

    /** The dashboard's monthly discounts card, by its "View rewards" button, opens the discounts details on the driver's program, for next month. */
    @Test
    fun theMonthlyDiscountsCardOpensItsDetails() {
        val activity = openShell("driver@example.com")
        val card = (activity.supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment).binding.rewardsCard
        waitFor { card.root.isShown }
        assertEquals("View rewards", card.viewRewardsButton.text.toString())
        card.viewRewardsButton.tap()
        val details = Robolectric.buildActivity(DiscountsDetailsActivity::class.java, shadowOf(activity).nextStartedActivity)
            .also { opened += it }.setup().get()
        waitFor { details.supportFragmentManager.fragments.any { it is DiscountsProgressFragment && it.isResumed } }
        assertTrue(details.supportFragmentManager.fragments.any { it is DiscountsProgressFragment && it.arguments?.getParcelable<android.os.Parcelable>("discounts_data") != null })
        val next = java.time.YearMonth.now(java.time.ZoneOffset.UTC).plusMonths(1).month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US)
        assertEquals("The top booster you reach applies in $next.", details.findViewById<TextView>(R.id.text_tier_description)!!.text.toString())
    }
}
