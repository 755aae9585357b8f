package com.brarilia.brarilia.login

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** A new driver signs up through the sign-up form that the More tab's "sign up" opens, on the app's graph and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignUpScreenTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val koin = appGraph(null)
    private var screen: ActivityController<SignUpActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /** The form as the More tab opens it, filled by a driver who picks the first driver type. */
    private fun signUp(password: String, email: String = "sam@example.com"): SignUpActivity {
        screen = Robolectric.buildActivity(SignUpActivity::class.java, Intent(context, SignUpActivity::class.java)).setup()
        val activity = screen!!.get()
        waitFor { activity.adminToolsAdapter != null }
        mapOf(
            activity.binding.textInputFirstName to "Sam", activity.binding.textInputLastName to "Ortiz", activity.binding.textInputEmail to email,
            activity.binding.textInputPhone to "(555) 201-3344", activity.binding.textInputPassword to password,
        ).forEach { (field, text) -> field.editText!!.setText(text) }
        activity.binding.textInputDriverTypeValue.onItemClickListener!!.onItemClick(null, null, 0, 0L)
        activity.requireViewById<View>(R.id.button_next).tap()
        return activity
    }

    @Test
    fun aNewDriverSignsUpAndGoesOnToThePaymentStep() {
        val activity = signUp("long-haul-77")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.brarilia.brarilia.onboarding.PaymentSelectorActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        assertEquals("sam@example.com", whileLooping { session.getUser() }.dataOrNull?.email)
        assertEquals("long-haul-77", backend.users["sam@example.com"]!!["password"].asString)
    }

    @Test
    fun aShortPasswordIsRefusedOnItsFieldBeforeAnyRequest() {
        val activity = signUp("short")
        assertEquals(context.getString(R.string.error_short_password),
            activity.requireViewById<TextInputLayout>(R.id.text_input_password).error.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(backend.users["sam@example.com"])
    }

    @Test
    fun anEmailAlreadyTakenWarnsInWordsGivesTheFormBackAndOffersASignInLink() {
        val activity = signUp("long-haul-77", email = "driver@example.com")
        waitFor { activity.supportFragmentManager.findFragmentByTag("EmailWarningDialog") != null }
        val warning = activity.supportFragmentManager.findFragmentByTag("EmailWarningDialog")!!.requireView()
        assertEquals(listOf("This email is already in use", "Login", "Change email"),
            listOf(R.id.text_title, R.id.buttonLogin, R.id.buttonCancel).map { warning.requireViewById<TextView>(it).text.toString() })
        // The form is given back: its loading overlay is gone.
        assertEquals(View.GONE, activity.binding.layoutLoadingProgress.root.visibility)
        warning.requireViewById<View>(R.id.buttonLogin).tap()

        assertEquals(MagicLinkLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** At a phone's size each field of the form is laid out at least as wide as its hint (real text measures), so the hint reads whole. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onAPhoneEachFieldIsAtLeastAsWideAsItsHint() {
        screen = Robolectric.buildActivity(SignUpActivity::class.java, Intent(context, SignUpActivity::class.java)).setup()
        val form = screen!!.get().binding
        listOf(form.textInputFirstName, form.textInputLastName, form.textInputEmail, form.textInputPhone, form.textInputPassword, form.textInputInviteCode)
            .forEach { assertTrue("${it.hint}: ${it.width}", it.width >= it.editText!!.paint.measureText(it.hint.toString())) }
    }
}
