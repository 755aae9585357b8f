package com.brarilia.brarilia.loadboard

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.VerifyCarrierInfoActivity
import com.brarilia.brarilia.account.VerifyCarrierInfoCompanion
import com.brarilia.brarilia.data.loadboard.datasource.DefaultLoadBoardRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.loadboard.dialog.EmailDialog
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A load's details, booking, quote and the carrier check before them, as the load board opens them, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoadBookingTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<*>>()
    private val driver get() = backend.users["driver@example.com"]!!

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** The load as the results list hands it on ("load-model"). */
    private fun Koin.load(id: Int) = LoadUiModel(whileLooping { get<LoadBoardRepository>(named<DefaultLoadBoardRepository>()).getLoadDetails(id) }.dataOrNull!!)

    private fun intents(): List<JsonObject> = driver.getAsJsonArray("booking_intents").map { it.asJsonObject }

    /** A driver with verified carrier info books a load at its offer rate; the broker hears of it. */
    @Test
    fun bookNowSendsTheBookingToTheBroker() {
        val koin = appGraph()
        whileLooping { koin.get<SessionRepository>(named<DefaultSessionRepository>()).setVerifiedCarrierInfo(true) }
        val details = open(LoadDetailsActivity::class.java, Intent(app, LoadDetailsActivity::class.java).putExtra("load-model", koin.load(1201)))
        waitFor { details.binding.subtitleText.text.isNotEmpty() }
        assertEquals("Lakeshore Logistics", details.binding.subtitleText.text.toString())
        // The estimate card's offer and fuel cost read under their labels.
        val card = details.binding.cardBinding
        val labelOf = { value: android.view.View -> ((card.root as android.view.ViewGroup).run { getChildAt(indexOfChild(value) - 1) } as android.widget.TextView).text.toString() }
        assertEquals(listOf("Current offer", "Fuel cost"), listOf(card.offerRateText, card.fuelCostText).map(labelOf))
        // The pickup's and the drop-off's times, as the stops' rows show them.
        val stops = details.binding.listStops
        waitFor { stops.childCount == 2 }
        assertEquals(listOf("8:00 am", "3:00 pm"), (0..1).map { stops.getChildAt(it).requireViewById<android.widget.TextView>(R.id.text_time).text.toString() })
        assertEquals(app.getString(R.string.action_book_now), details.binding.buttonPrimaryAction.text.toString())

        details.binding.buttonPrimaryAction.tap()
        waitFor { details.supportFragmentManager.findFragmentByTag("DefaultSuccessDialog") != null }
        assertEquals(listOf("booking"), intents().map { it["nature"].asString })
        assertEquals(listOf("Dana Reyes sent a booking for load LD-1201"), backend.messagesTo("loads@lakeshore.example"))
    }

    /** The estimate card's fuel cost is the load's 282 miles at the driver's saved 6 mpg and $3.579 at Joliet; the driver keeps the rest of the $980 offer. */
    @Test
    fun theEstimateCardCountsFuelAtTheDriversMpg() {
        driver.add("current_vehicle", com.google.gson.JsonParser.parseString("{\"mpg\": 6.0}"))
        val koin = appGraph()
        val card = open(LoadDetailsActivity::class.java, Intent(app, LoadDetailsActivity::class.java).putExtra("load-model", koin.load(1201))).binding.cardBinding
        waitFor { card.fuelCostText.text.isNotEmpty() }
        assertEquals("-$168.21", card.fuelCostText.text.toString())
        assertEquals("You keep 83% of this load", card.keepPercentText.text.toString())
    }

    /** The estimate card shows the tolls on LD-1203's route under their label, and the estimate is what its $124.98 fuel and tolls leave of the $980 offer. */
    @Test
    fun theEstimateCardShowsTheLoadsTolls() {
        val card = open(LoadDetailsActivity::class.java, Intent(app, LoadDetailsActivity::class.java).putExtra("load-model", appGraph().load(1203))).binding.cardBinding
        waitFor { card.fuelCostText.text.isNotEmpty() }
        assertEquals(listOf(true, "-$21.50"), listOf(card.textTolls.isShown, card.textTolls.text.toString()))
        assertEquals(listOf("-$124.98", "$833", "$833"), listOf(card.fuelCostText, card.estimateText, card.estimateValue).map { it.text.toString() })
    }

    /** A load the broker takes by e-mail: "Email now" writes the broker with the driver's phone as a US number. */
    @Test
    fun emailToBookWritesTheBrokerWithTheDriversPhone() {
        val koin = appGraph()
        whileLooping { koin.get<SessionRepository>(named<DefaultSessionRepository>()).setVerifiedCarrierInfo(true) }
        backend.table("loads").first { it["id"].asInt == 1202 }.add("allowed_actions", com.google.gson.JsonParser.parseString("[\"email_broker\"]"))
        val details = open(LoadDetailsActivity::class.java, Intent(app, LoadDetailsActivity::class.java).putExtra("load-model", koin.load(1202)))
        waitFor { details.binding.buttonSecondaryAction.text.toString() == app.getString(R.string.action_email_to_book) }
        details.binding.buttonSecondaryAction.tap()
        waitFor { details.supportFragmentManager.findFragmentByTag("EmailToBookDialog") != null }
        val dialog = details.supportFragmentManager.findFragmentByTag("EmailToBookDialog") as EmailDialog
        waitFor { dialog.user != null }
        // A mail app on the phone to write it in.
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Send" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        dialog.requireView().requireViewById<android.view.View>(R.id.button_action).tap()

        val mail = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Phone: (555) 555-0123"))
    }

    /** A quote typed on the quote screen is sent for the load; Done closes the screen. */
    @Test
    fun aQuoteIsSentWithTheTypedAmount() {
        val koin = appGraph()
        val quote = open(SubmitQuoteActivity::class.java, Intent(app, SubmitQuoteActivity::class.java).putExtra("load-model", koin.load(1202)))
        quote.binding.sectionAmount.amount.setText("1300")
        quote.binding.buttonSubmit.tap()
        // The success page shows once the backend has answered, so its intents are read after its write, as in bookNow.
        waitFor { quote.supportFragmentManager.findFragmentByTag("AnimatedSuccessFullScreenDialog")?.view != null }
        assertEquals("quote", intents().single()["nature"].asString)
        assertEquals(1300.0, intents().single()["quote_amount"].asDouble, 0.01)
        // The success page's Done closes the quote screen, which hands the quote back.
        quote.supportFragmentManager.findFragmentByTag("AnimatedSuccessFullScreenDialog")!!.requireView().requireViewById<android.view.View>(R.id.button_done).tap()
        assertTrue(quote.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(quote).resultCode)
    }

    /** A quote under a dollar a mile shows its rate in cents. */
    @Test
    fun aQuoteUnderADollarAMileShowsItsRateInCents() {
        val quote = open(SubmitQuoteActivity::class.java, Intent(app, SubmitQuoteActivity::class.java).putExtra("load-model", appGraph().load(1202)))
        quote.binding.sectionAmount.amount.setText("300")
        assertEquals("82¢ per mile", quote.binding.textDetail.text.toString())
    }

    /** Before booking, the carrier form saves the carrier's name and USDOT number and counts as verified. */
    @Test
    fun theCarrierFormSavesTheCarrierAndMarksItVerified() {
        val koin = appGraph()
        val form = open(VerifyCarrierInfoActivity::class.java, VerifyCarrierInfoCompanion.createIntent(R.string.action_finish_and_book, app, true))
        assertEquals(app.getString(R.string.action_finish_and_book), form.binding.saveButton.text.toString())
        waitFor { form.binding.carrierInfo.carrierName.editText!!.hasFocus() }
        assertTrue(!form.binding.saveButton.isEnabled)
        // The form takes what the driver types into the focused field.
        form.binding.carrierInfo.carrierName.editText!!.setText("Reyes Trucking")
        form.binding.carrierInfo.usdotNumber.editText!!.apply { requestFocus(); setText("1234567") }
        waitFor { form.binding.saveButton.isEnabled }
        form.binding.saveButton.tap()

        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals("Reyes Trucking", driver["carrier_name"].asString)
        assertEquals("1234567", driver["usdot_number"].asString)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        waitFor { whileLooping { session.getVerifiedCarrierInfo() }.dataOrNull == true }
        assertEquals(true, whileLooping { session.getVerifiedCarrierInfo() }.dataOrNull)
    }
}
