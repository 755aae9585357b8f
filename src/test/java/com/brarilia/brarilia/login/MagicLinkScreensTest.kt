package com.brarilia.brarilia.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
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
import java.time.Duration

/** Asking for a sign-in link (from the More tab's "log in"), and the expired-link screen the main screen opens. */
@RunWith(RobolectricTestRunner::class)
class MagicLinkScreensTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<*>>()

    init {
        appGraph(null)
    }

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(context, type)): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** The link goes to the typed e-mail (the backend mails it) and the "sent" screen names the address. */
    @Test
    fun aLinkGoesToTheTypedEmailAndTheSentScreenShowsIt() {
        val activity = open(MagicLinkLoginActivity::class.java)
        val send = activity.requireViewById<View>(R.id.button_send_link)
        val field = activity.requireViewById<TextInputLayout>(R.id.text_input_email).editText!!
        field.setText("driver@example")
        // The button follows the field 100 ms after typing stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(send.isEnabled)
        field.setText("driver@example.com")
        waitFor { send.isEnabled }
        send.tap()

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(backend.messagesTo("driver@example.com").last().contains("magic_link?token="))
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(MagicLinkSentEmailActivity::class.java.name, sent.component!!.className)
        val sentScreen = open(MagicLinkSentEmailActivity::class.java, sent)
        assertEquals("driver@example.com", sentScreen.viewBinding.recipientText.text.toString())
    }

    /** By text: the phone button turns the field to a number, and the link goes to the driver's phone. */
    @Test
    fun thePhoneButtonSendsTheLinkByText() {
        val activity = open(MagicLinkLoginActivity::class.java)
        activity.requireViewById<View>(R.id.radio_phone).tap()
        val field = activity.requireViewById<TextInputLayout>(R.id.text_input_email)
        assertEquals(context.getString(R.string.label_magic_link_phone), field.hint.toString())
        field.editText!!.setText("5555550123")
        // The number stands as the formatter writes it, space and all.
        assertEquals("(555) 555-0123", field.editText!!.text.toString())
        val send = activity.requireViewById<View>(R.id.button_send_link)
        waitFor { send.isEnabled }
        send.tap()

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(backend.messagesTo("+15555550123").last().contains("magic_link?token="))
        assertEquals(MagicLinkSentTextActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The expired-link screen offers a new link or the password form. */
    @Test
    fun anExpiredLinkOffersANewLinkOrThePassword() {
        val activity = open(LinkExpiredActivity::class.java)
        activity.requireViewById<View>(R.id.button_send_new_link).tap()
        assertEquals(MagicLinkLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val again = open(LinkExpiredActivity::class.java)
        again.requireViewById<View>(R.id.button_login_via_password).tap()
        assertEquals(SignInActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }
}
