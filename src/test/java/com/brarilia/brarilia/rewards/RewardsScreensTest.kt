package com.brarilia.brarilia.rewards

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.referral.adapter.model.EarningsItem
import com.brarilia.brarilia.referral.adapter.model.InvitationItem
import com.brarilia.brarilia.rewards.adapter.model.RewardListItem
import com.brarilia.brarilia.rewards.viewmodel.state.EmptyRewardsState
import com.brarilia.brarilia.whileLooping
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rewards home and the referrals, as the main screen opens it, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RewardsScreensTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theDriversRewardsAreListedAndTheReferralScreenCopiesTheInviteLink() {
        appGraph()
        val rewards = Robolectric.buildActivity(RewardsActivity::class.java, RewardsActivity.createRewardsIntent(context)).setup().get()
        waitFor { rewards.adapter.items.any { it is RewardListItem } }
        assertEquals("Referral bonus for Chris P.", rewards.adapter.items.filterIsInstance<RewardListItem>().single().reward.description)
        assertTrue(rewards.binding.textCredits.text.startsWith("$"))
        // "My network" counts her referred drivers who joined: Chris P.
        waitFor { rewards.binding.textNetwork.text.isNotEmpty() }
        assertEquals("1", rewards.binding.textNetwork.text.toString())

        assertEquals("Invite friends", rewards.binding.buttonGetRewards.text.toString())
        rewards.binding.buttonGetRewards.tap()
        val opened = shadowOf(rewards).nextStartedActivity
        assertEquals(ReferralActivity::class.java.name, opened.component!!.className)

        val referral = Robolectric.buildActivity(ReferralActivity::class.java, opened).setup().get()
        waitFor { referral.adapter.items.isNotEmpty() }
        val code = (referral.adapter.items[0] as EarningsItem).inviteCode
        assertTrue(code.isNotEmpty())
        val list = referral.binding.listContent
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        list.getChildAt(0).requireViewById<View>(R.id.textInviteCode).tap()
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.endsWith("/invite/$code"))
        assertEquals(context.getString(R.string.title_copied_to_clipboard), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // "Messages" shares the invite by text: the earnings, the code and its link.
        val sms = android.content.ComponentName("com.android.messaging", "Sms")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(sms)
            addIntentFilterForActivity(sms, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply { addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("sms") })
        }
        list.getChildAt(0).requireViewById<View>(R.id.buttonMessages).tap()
        waitFor { shadowOf(referral).peekNextStartedActivity() != null }
        val text = shadowOf(referral).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.data!!.schemeSpecificPart.substringAfter("?body=")
        assertEquals("Join me on Brarilia and we both earn \$25 when you buy fuel. Sign up with my code $code: https://dashboard.referral.example/invite/$code", text)
    }

    /** At a phone's size each figure reads under its own label, and "All referrals" heads the list it names. */
    @Test
    fun eachFigureReadsUnderItsLabelAndAllReferralsHeadsTheList() {
        appGraph()
        val rewards = Robolectric.buildActivity(RewardsActivity::class.java, RewardsActivity.createRewardsIntent(context)).setup().get()
        waitFor { rewards.adapter.items.any { it is RewardListItem } && rewards.binding.textTotalRewards.text.isNotEmpty() }
        val root = rewards.binding.root.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2400) }
        val column = rewards.binding.textCredits.parent as android.view.ViewGroup
        val read = (0 until column.childCount).map(column::getChildAt).filter { it.visibility == View.VISIBLE && (it is android.widget.TextView && it !is android.widget.Button || it === rewards.binding.listRewards) }
            .sortedBy { it.top }.map { (it as? android.widget.TextView)?.text?.toString() ?: "(list)" }
        with(rewards.binding) {
            assertEquals(listOf("Credits", textCredits.text, "My network", textNetwork.text, "Total rewards", textTotalRewards.text, "All referrals", "(list)").map(Any::toString), read)
        }
    }

    /** On a phone the rewards listed read from the top under the toolbar, and "Invite friends" shows, in the column that section_main_content scrolls inside the pull-to-refresh. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onAPhoneTheRewardsReadFromTheTopAndScrollInsideThePullToRefresh() {
        appGraph()
        val rewards = Robolectric.buildActivity(RewardsActivity::class.java, RewardsActivity.createRewardsIntent(context)).setup().get()
        waitFor { rewards.adapter.items.any { it is RewardListItem } && rewards.binding.textTotalRewards.text.isNotEmpty() }
        val shown = { v: View -> android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height } }
        with(rewards.binding) {
            assertTrue(shown(toolbar) && shown(textCredits) && shown(buttonGetRewards))
            assertSame(sectionMainContent, buttonGetRewards.parent.parent)
            assertSame(swipeRewards, sectionMainContent.parent)
        }
    }

    /** A driver with no rewards yet gets the invite offer, without the "My network" section. */
    @Test
    fun aDriverWithNoRewardsSeesTheInviteOfferWithoutTheNetworkSection() {
        backend.users.getValue("driver@example.com").remove("rewards")
        appGraph()
        val rewards = Robolectric.buildActivity(RewardsActivity::class.java, RewardsActivity.createRewardsIntent(context)).setup().get()
        waitFor { rewards.viewModel.rewardsLiveData.value == EmptyRewardsState }
        assertEquals(View.VISIBLE, rewards.binding.sectionInvite.root.visibility)
        assertEquals(View.GONE, rewards.binding.textMyNetworkLabel.visibility)
    }

    /** By use: Dana invites Jo by phone, Jo signs up with that number and pays for fuel; Dana's referral total grows by the
     *  referral's reward and her referral list reads Jo's row joined and bought. */
    @Test
    fun aPhoneInvitedDriversPaidPurchaseReachesTheInvitersTotalAndList() {
        val koin = appGraph()
        whileLooping {
            koin.get<ComplexUseCase<SaveInvitationParams, Boolean>>(named<SaveDriverInvitationUseCase>()).getResult(SaveInvitationParams("Jo Park", phone = "(555) 555-0177"))
            koin.get<ComplexUseCase<UserDataParams, UserEntity>>(named<CreateUserUseCase>())
                .getResult(UserDataParams(firstName = "Jo", lastName = "Park", email = "jo@example.com", password = "long-haul-77", driverType = "independent", phone = "+15555550177"))
        }
        // Jo pays for 40 gallons by card.
        val jo = mapOf("authorization" to backend.accessTokens.entries.first { it.value.email == "jo@example.com" }.key)
        val post = { path: String, body: String -> backend.answer(StandInBackend.Request("POST", path, mapOf("id" to "pm_card_4242"), jo, JsonParser.parseString(body).asJsonObject)).body as JsonObject }
        post("v4/stripe/payment_methods/attach", "{}")
        val reservation = post("v2/reservations", """{"reservation": {"truck_stop_id": "1001", "payment_token": "pm_card_4242"}}""").getAsJsonObject("data")["id"].asString
        backend.pump(reservation, 40.0)
        backend.approvePayments("pm_card_4242")
        post("v2/charge", """{"reservation_id": "$reservation", "payment_token": "pm_card_4242"}""")

        appGraph()
        val rewards = Robolectric.buildActivity(RewardsActivity::class.java, RewardsActivity.createRewardsIntent(context)).setup().get()
        waitFor { rewards.binding.textTotalRewards.text.isNotEmpty() }
        assertEquals("$50.00", rewards.binding.textTotalRewards.text.toString())
        rewards.binding.buttonGetRewards.tap()
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, shadowOf(rewards).nextStartedActivity).setup().get()
        waitFor { referral.adapter.items.any { it is InvitationItem } }
        val list = referral.binding.listContent
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        val row = list.getChildAt(referral.adapter.items.indexOfLast { it is InvitationItem })
        assertEquals("Jo Park Joined and bought", listOf(R.id.textName, R.id.textState).joinToString(" ") { row.requireViewById<android.widget.TextView>(it).text })
    }
}
