package com.brarilia.brarilia.login

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.PartialSignUpCompleteProfileBinding
import com.brarilia.brarilia.databinding.PartialSignUpNameAndEmailBinding
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The progressive sign-up, name and e-mail first, then password and phone, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PartialSignUpScreenTest {
    private val backend = StandInBackend.start()

    private var screen: ActivityController<PartialSignUpActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        stopKoin()
        backend.stop()
    }

    /** The screen as it stands now: it recreates itself on a settings event (a sign-in elsewhere posts one). */
    private fun current() = screen!!.get()

    private fun section(id: Int) = current().requireViewById<View>(id)

    /** Opens the form as the main screen's progressive sign-up does, fills both sections and sends it. */
    private fun signUp(email: String) {
        appGraph(null)
        val intent = Intent(ApplicationProvider.getApplicationContext(), PartialSignUpActivity::class.java)
        screen = Robolectric.buildActivity(PartialSignUpActivity::class.java, intent).setup()
        waitFor { section(R.id.section_name_and_email).isVisible }
        waitFor { (PartialSignUpNameAndEmailBinding.bind(section(R.id.section_name_and_email)).textInputDriverTypeValue.adapter?.count ?: 0) > 0 }
        val nameAndEmail = PartialSignUpNameAndEmailBinding.bind(section(R.id.section_name_and_email))
        nameAndEmail.textInputName.editText!!.setText("Sam Ortiz")
        nameAndEmail.textInputEmail.editText!!.setText(email)
        nameAndEmail.textInputDriverTypeValue.onItemClickListener!!.onItemClick(null, null, 0, 0L)
        nameAndEmail.buttonNext.tap()

        // The saved first stage brings up the second section.
        waitFor { section(R.id.section_complete_profile).isVisible }
        val profile = PartialSignUpCompleteProfileBinding.bind(section(R.id.section_complete_profile))
        profile.textInputPassword.editText!!.setText("long-haul-77")
        profile.textInputPhone.editText!!.setText("5552013344")
        profile.buttonNext.tap()
    }

    @Test
    fun aDriverGivesNameAndEmailThenPasswordAndPhoneAndGoesOnToTheMainScreen() {
        signUp("sam@example.com")
        waitFor { shadowOf(current()).peekNextStartedActivity() != null }
        assertEquals(MainNavigationActivity::class.java.name, shadowOf(current()).nextStartedActivity.component!!.className)
        assertEquals("long-haul-77", backend.users["sam@example.com"]!!["password"].asString)
    }

    /** An e-mail that already has an account sends the driver back to the first section; no account is made. */
    @Test
    fun anEmailAlreadyTakenSendsTheDriverBackToTheFirstSection() {
        signUp("driver@example.com")
        waitFor { section(R.id.section_name_and_email).isVisible }
        assertTrue(section(R.id.section_name_and_email).isVisible)
        assertFalse(section(R.id.section_complete_profile).isVisible)
        assertNull(shadowOf(current()).peekNextStartedActivity())
        assertEquals("diesel-2024", backend.users["driver@example.com"]!!["password"].asString)
    }
}
