package com.brarilia.brarilia.rewards

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.referral.adapter.model.EarningsItem
import com.brarilia.brarilia.rewards.adapter.model.RewardListItem
import com.brarilia.brarilia.rewards.viewmodel.state.EmptyRewardsState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J112 and J116 from the rewards home, as the main screen opens it, on the stand-in backend. */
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

    /** J112: a driver with no rewards yet gets the invite offer, without the "My network" section. */
    @Test
    fun aDriverWithNoRewardsSeesTheInviteOfferWithoutTheNetworkSection() {
        backend.users.getValue("driver@example.com").remove("rewards")
        appGraph()
        val rewards = Robolectric.buildActivity(RewardsActivity::class.java, RewardsActivity.createRewardsIntent(context)).setup().get()
        waitFor { rewards.viewModel.rewardsLiveData.value == EmptyRewardsState }
        assertEquals(View.VISIBLE, rewards.binding.sectionInvite.root.visibility)
        assertEquals(View.GONE, rewards.binding.textMyNetworkLabel.visibility)
    }
}
