package com.brarilia.brarilia.twofaverification

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import com.brarilia.brarilia.verification.RequestVerificationCodeActivity
import com.brarilia.brarilia.verification.VerificationCodeActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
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

/** The two-factor prompt that a request the backend holds opens (BaseActivity's hard block), and its code entry. */
@RunWith(RobolectricTestRunner::class)
class TwoFaPromptTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<*>>()
    private val driver = backend.users["driver@example.com"]!!

    init {
        appGraph()
    }

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(context, type)): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private fun next(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun TwoFaVerificationCodeActivity.type(code: String) =
        listOf(R.id.textInputFirstNumber, R.id.textInputSecondNumber, R.id.textInputThirdNumber, R.id.textInputFourthNumber)
            .forEachIndexed { i, id -> requireViewById<EditText>(id).setText(code[i].toString()) }

    /** A driver whose account asks for a check before changing its details sends a new number (checkout's phone step). */
    private fun heldNumberChange(): RequestVerificationCodeActivity {
        driver.add("two_factor_tasks", JsonArray().apply { add("change_user_information") })
        val request = open(RequestVerificationCodeActivity::class.java)
        val field = request.requireViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText!!
        // The stored number is filled in first.
        waitFor { field.text.isNotEmpty() }
        field.setText("(555) 301-2200")
        request.requireViewById<View>(R.id.buttonNext).tap()
        return request
    }

    /** The held request opens the prompt; the code texted to the driver, typed in, lets the request through. */
    @Test
    fun theTextedCodeLetsTheHeldRequestThrough() {
        val request = heldNumberChange()
        val promptIntent = next(request)
        assertEquals(TwoFaBlockType.HARD_BLOCK, promptIntent.getParcelableExtra<TwoFaBlockType>("block_type"))
        val prompt = open(TwoFaInfoActivity::class.java, promptIntent)
        assertEquals(context.getString(R.string.description_two_fa_hard_block),
            prompt.requireViewById<TextView>(R.id.text_description).text.toString())
        prompt.requireViewById<View>(R.id.button_continue).tap()

        val codeEntry = open(TwoFaVerificationCodeActivity::class.java, next(prompt))
        waitFor { codeEntry.requireViewById<TextView>(R.id.textSentTo).text.isNotEmpty() }
        assertEquals(listOf(R.string.title_enter_verification_code, R.string.action_code_entry_help).map(context::getString),
            listOf(R.id.textTitle, R.id.textHelp).map { codeEntry.requireViewById<TextView>(it).text.toString() })
        codeEntry.type(backend.messagesTo("+15555550123").last().takeLast(4))
        waitFor { codeEntry.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(codeEntry).resultCode)

        // The held request went through: the number is saved and the phone's own code entry opens.
        assertEquals(VerificationCodeActivity::class.java.name, next(request).component!!.className)
        assertEquals("5553012200", driver["phone"].asString)
    }

    /** Declining the prompt cancels the held request; a wrong code (from the More tab's prompt) is told and the entry stays, for the newest texted code. */
    @Test
    fun decliningCancelsTheHeldRequestAndAWrongCodeIsTold() {
        val request = heldNumberChange()
        val prompt = open(TwoFaInfoActivity::class.java, next(request))
        prompt.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(prompt).resultCode)
        val field = request.requireViewById<TextInputLayout>(R.id.textInputPhoneNumber)
        waitFor { field.error != null }
        assertTrue(field.error != null)
        assertEquals("+15555550123", driver["phone"].asString)

        val fromMore = open(TwoFaInfoActivity::class.java, TwoFaInfoActivity.createIntent(context, "more tab", TwoFaBlockType.SOFT_BLOCK))
        fromMore.requireViewById<View>(R.id.button_continue).tap()
        val codeEntry = open(TwoFaVerificationCodeActivity::class.java, next(fromMore))
        waitFor { codeEntry.requireViewById<TextView>(R.id.textSentTo).text.isNotEmpty() }
        codeEntry.type("0000")
        waitFor { codeEntry.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(codeEntry.supportFragmentManager.fragments.isNotEmpty())
        assertFalse(codeEntry.isFinishing)

        // The newest texted code, read from the text message, fills the digits over the wrong ones and ends the entry.
        val sent = backend.messagesTo("+15555550123").size
        codeEntry.requireViewById<View>(R.id.buttonResendCode).tap()
        waitFor { backend.messagesTo("+15555550123").size > sent }
        // The text comes once the entry has the new challenge (the backend texts before it answers).
        waitFor { codeEntry.viewModel.authChallengeId == driver.getAsJsonObject("two_factor_challenge")?.get("id")?.asString }
        codeEntry.smsReceiver!!.onReceive(codeEntry, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, backend.messagesTo("+15555550123").last()))
        waitFor { codeEntry.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(codeEntry).resultCode)
    }
}
