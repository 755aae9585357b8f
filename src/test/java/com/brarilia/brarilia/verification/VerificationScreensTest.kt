package com.brarilia.brarilia.verification

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.telephony.SmsMessage
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.google.android.material.textfield.TextInputLayout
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

/**
 * Asking for a phone verification code, the texted code read and checked, and the call-support prompt,
 * opened as checkout's payment states open them, on the app's graph and the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationScreensTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<*>>()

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

    /** Checkout's "phone not verified": the number is sent for a code; gives the code entry's intent. */
    private fun requestCode(): Intent {
        val activity = open(RequestVerificationCodeActivity::class.java)
        val field = activity.requireViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText!!
        val next = activity.requireViewById<View>(R.id.buttonNext)
        // The stored number is filled in first.
        waitFor { field.text.isNotEmpty() }
        field.setText("555-01")
        assertFalse(next.isEnabled)
        field.setText("(555) 301-2200")
        assertTrue(next.isEnabled)
        next.tap()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The typed number is saved on the account and the backend texts it a code; the code entry opens. */
    @Test
    fun theDriversNumberIsSentForACodeAndTheCodeEntryOpens() {
        val codeEntry = requestCode()
        assertEquals(VerificationCodeActivity::class.java.name, codeEntry.component!!.className)
        assertEquals("5553012200", backend.users["driver@example.com"]!!["phone"].asString)
        assertTrue(backend.messagesTo("5553012200").last().startsWith("Brarilia verification code: "))
    }

    /** The backend's text message reaches the SMS receiver, which fills the digits; the backend marks the phone verified. */
    @Test
    fun theTextedCodeFillsTheDigitsAndVerifiesThePhone() {
        val activity = open(VerificationCodeActivity::class.java, requestCode())
        // The entry says what to do if no code came, and its four boxes stand in the order the code reads them.
        assertEquals(listOf(R.string.action_did_not_receive_code, R.string.action_text_new_code, R.string.action_call_me_instead).map(context::getString),
            listOf(R.id.textDidntReceiveCode, R.id.buttonResendCode, R.id.buttonCallMe).map { activity.requireViewById<TextView>(it).text.toString() })
        val boxes = listOf(R.id.textInputFirstNumber, R.id.textInputSecondNumber, R.id.textInputThirdNumber, R.id.textInputFourthNumber)
            .map { activity.requireViewById<View>(it).let { box -> (box.parent as ViewGroup).indexOfChild(box) } }
        assertEquals(boxes.sorted(), boxes)
        val text = backend.messagesTo("5553012200").last()
        val pdu = SmsMessage.getSubmitPdu(null, "5553012200", text, false).encodedMessage
        context.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(byteArrayOf(0) + pdu)).putExtra("format", SmsMessage.FORMAT_3GPP))

        waitFor { activity.isFinishing }
        assertEquals(text.takeLast(4), listOf(R.id.textInputFirstNumber, R.id.textInputSecondNumber, R.id.textInputThirdNumber,
            R.id.textInputFourthNumber).joinToString("") { activity.requireViewById<EditText>(it).text.toString() })
        assertTrue(activity.isFinishing)
        assertTrue(backend.users["driver@example.com"]!!["phone_verified"].asBoolean)
    }

    /** A blocked driver's prompt dials support, or lets the driver leave. */
    @Test
    fun thePromptCallsSupportOrLetsTheDriverLeave() {
        val activity = open(CustomerSupportVerificationActivity::class.java)
        activity.requireViewById<View>(R.id.button_call_support).tap()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertTrue(call.data.toString().contains(Regex("\\d")))

        activity.requireViewById<View>(R.id.button_cancel).tap()
        assertTrue(activity.isFinishing)
    }
}
