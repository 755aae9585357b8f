package com.brarilia.brarilia.rewards

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.whileLooping
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the dashboard's dollar-point card, on the stand-in backend: the balance, then an offer redeemed. */
@RunWith(RobolectricTestRunner::class)
class DollarPointsScreensTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var token: String

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun call(method: String, path: String, body: JsonObject = JsonObject(), query: Map<String, String> = emptyMap()) =
        backend.answer(StandInBackend.Request(method, path, query, mapOf("authorization" to token), body)).body as JsonObject

    /** The driver fills up [gallons] at a truck stop and pays by card: a point a gallon. */
    private fun buyFuel(gallons: Double) {
        call("POST", "v4/stripe/payment_methods/attach", query = mapOf("id" to "pm_card_4242"))
        val reservation = call("POST", "v2/reservations", JsonObject().apply {
            add("reservation", JsonObject().apply { addProperty("truck_stop_id", "1001"); addProperty("payment_token", "pm_card_4242") })
        }).getAsJsonObject("data")["id"].asString
        backend.pump(reservation, gallons)
        backend.approvePayments("pm_card_4242")
        call("POST", "v2/charge", JsonObject().apply { addProperty("reservation_id", reservation); addProperty("payment_token", "pm_card_4242") })
    }

    @Test
    fun theBalanceOfBoughtGallonsIsShownAndAnOfferRedeemedSpendsItsPoints() {
        val koin = appGraph()
        token = whileLooping { (koin.get<SessionRepository>(named<DefaultSessionRepository>()).getSessionCredentials() as Result.Success).data.access }
        buyFuel(600.0)

        val home = Robolectric.buildActivity(DollarPointRewardsActivity::class.java, Intent(context, DollarPointRewardsActivity::class.java)).setup()
        waitFor { home.get().requireViewById<TextView>(R.id.text_points).text == "600" }
        assertEquals("600", home.get().requireViewById<TextView>(R.id.text_points).text.toString())
        home.get().requireViewById<View>(R.id.button_redeem).tap()
        val offers = Robolectric.buildActivity(RedeemRewardsActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        val list = offers.get().requireViewById<RecyclerView>(R.id.list_options)
        waitFor { list.childCount == 3 }

        // 1,000 points is more than the balance: the tap does nothing.
        list.getChildAt(1).requireViewById<View>(R.id.button_redeem).tap()
        assertTrue(offers.get().supportFragmentManager.fragments.isEmpty())
        list.getChildAt(0).requireViewById<View>(R.id.button_redeem).tap()
        val confirm = offers.get().supportFragmentManager.findFragmentByTag("RedeemPointsConfirmationDialog") as DialogFragment
        assertEquals("Redeem 500 points for $5?", confirm.requireView().requireViewById<TextView>(R.id.text_description).text.toString())
        confirm.requireView().requireViewById<View>(R.id.button_confirm).tap()
        waitFor { offers.get().supportFragmentManager.findFragmentByTag(RedeemRewardsSuccessDialog.TAG) != null }
        val success = offers.get().supportFragmentManager.findFragmentByTag(RedeemRewardsSuccessDialog.TAG) as DialogFragment
        assertTrue(success.requireView().requireViewById<TextView>(R.id.text_description).text.contains("$5"))

        assertEquals(100, call("GET", "v1/reward_programs/1/points").getAsJsonObject("data")["points_balance"].asInt)
        offers.destroy()
        home.destroy()
    }
}
