package com.brarilia.brarilia.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.login.fragment.ForgotPasswordFragment
import com.brarilia.brarilia.login.fragment.SignInFragment
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Signing in and resetting the password through the sign-in screen as the More tab's "log in" reaches it, on the app's graph and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val koin = appGraph(null)
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** The More tab's "log in" opens the link request; its "use a password" button opens the sign-in form. */
    private fun signInScreen(): SignInActivity {
        val linkRequest = open(MagicLinkLoginActivity::class.java, Intent(context, MagicLinkLoginActivity::class.java))
        linkRequest.requireViewById<View>(R.id.button_type_password).tap()
        val intent = shadowOf(linkRequest).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, intent.component!!.className)
        return open(SignInActivity::class.java, intent)
    }

    private fun Activity.type(field: Int, text: String) = requireViewById<TextInputLayout>(field).editText!!.setText(text)

    /** The seeded driver signs in with e-mail and password; the session holds the driver the backend answered. */
    @Test
    fun theSeededDriverSignsInWithEmailAndPassword() {
        val activity = signInScreen()
        val next = activity.requireViewById<View>(R.id.button_next)
        assertFalse(next.isEnabled)
        activity.type(R.id.text_input_email, "driver@example.com")
        activity.type(R.id.text_input_password, "diesel-2024")
        assertTrue(next.isEnabled)
        next.tap()

        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        assertEquals("Dana", whileLooping { session.getUser() }.dataOrNull?.firstName)
    }

    @Test
    fun aWrongPasswordShowsTheFailureAndKeepsTheForm() {
        val activity = signInScreen()
        activity.type(R.id.text_input_email, "driver@example.com")
        activity.type(R.id.text_input_password, "petrol-1999")
        activity.requireViewById<View>(R.id.button_next).tap()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        waitFor { fragment.childFragmentManager.findFragmentByTag("DefaultFailureDialog") != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag("DefaultFailureDialog") != null)
        assertFalse(activity.isFinishing)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.layout_loading_progress).visibility)
    }

    /** Forgot password carries the typed e-mail to the reset form (its words say what to do), whose request has the backend mail a reset link. */
    @Test
    fun forgotPasswordMailsAResetLink() {
        val activity = signInScreen()
        activity.type(R.id.text_input_email, "driver@example.com")
        activity.requireViewById<View>(R.id.buttonForgotPassword).tap()

        val reset = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ForgotPasswordFragment
        val email = reset.requireView().requireViewById<TextInputLayout>(R.id.text_input_email).editText!!
        assertEquals("driver@example.com", email.text.toString())
        assertEquals(context.getString(R.string.description_forgot_password), reset.requireView().requireViewById<TextView>(R.id.text_forgot_password_label).text.toString())
        reset.requireView().requireViewById<View>(R.id.button_submit).tap()

        waitFor { reset.childFragmentManager.findFragmentByTag("DefaultSuccessDialog") != null }
        assertTrue(reset.childFragmentManager.findFragmentByTag("DefaultSuccessDialog") != null)
        assertTrue(backend.messagesTo("driver@example.com").last().contains("forgot_password?token="))
    }

    /** An e-mail the backend doesn't know gets the same message, and the loading view goes; nothing is mailed. */
    @Test
    fun forgotPasswordForAnUnknownEmailShowsItsMessage() {
        val activity = signInScreen()
        activity.type(R.id.text_input_email, "nobody@example.com")
        activity.requireViewById<View>(R.id.buttonForgotPassword).tap()
        val reset = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ForgotPasswordFragment
        reset.requireView().requireViewById<View>(R.id.button_submit).tap()

        waitFor { reset.childFragmentManager.findFragmentByTag("DefaultSuccessDialog") != null }
        assertTrue(reset.childFragmentManager.findFragmentByTag("DefaultSuccessDialog") != null)
        assertEquals(View.GONE, reset.requireView().requireViewById<View>(R.id.layout_loading_progress).visibility)
        assertTrue(backend.messagesTo("nobody@example.com").isEmpty())
    }

    /** The reset form, kept through a rotation, still goes back to the sign-in form. */
    @Test
    fun backFromTheResetFormAfterARotationReturnsToSignIn() {
        signInScreen().requireViewById<View>(R.id.buttonForgotPassword).tap()
        val activity = opened.last().recreate().get() as SignInActivity
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is SignInFragment)
        assertFalse(activity.isFinishing)
    }

    /** At a phone's size the sign-in and reset forms' fields are at least as wide as their hints (real text measures). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onAPhoneTheSignInAndResetFieldsAreAtLeastAsWideAsTheirHints() {
        val activity = signInScreen()
        val fields = mutableListOf(activity.requireViewById<TextInputLayout>(R.id.text_input_email), activity.requireViewById(R.id.text_input_password))
        activity.requireViewById<View>(R.id.buttonForgotPassword).tap()
        fields += activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().requireViewById<TextInputLayout>(R.id.text_input_email)
        fields.forEach { assertTrue("${it.hint}: ${it.width}", it.width >= it.editText!!.paint.measureText(it.hint.toString())) }
    }
}
