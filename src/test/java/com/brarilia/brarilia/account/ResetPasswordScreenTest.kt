package com.brarilia.brarilia.account

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The password reset form that the e-mailed link opens, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordScreenTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theEmailedTokenSetsTheNewPasswordAndOkOpensSignIn() {
        appGraph(email = null)
        val driver = backend.users["driver@example.com"]!!
        driver.add("reset_token", JsonParser.parseString("""{"token": "t-1", "expires_at": "2999-01-01T00:00:00Z"}"""))
        val intent = Intent(context, ResetPasswordActivity::class.java).putExtra("reset-token", "t-1")
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        val binding = activity.binding

        // Too short: the field says so and the button stays off.
        binding.textInputNewPassword.editText!!.setText("diesel")
        waitFor { binding.textInputNewPassword.error != null }
        assertEquals(context.getString(R.string.error_short_password), binding.textInputNewPassword.error)
        assertFalse(binding.buttonReset.isEnabled)

        binding.textInputNewPassword.editText!!.setText("new-diesel-1")
        binding.textInputConfirmNewPassword.editText!!.setText("new-diesel-1")
        waitFor { binding.buttonReset.isEnabled }
        binding.buttonReset.tap()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("new-diesel-1", driver["password"].asString)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Both fields changed to a new matching password turn the button back on. */
    @Test
    fun bothFieldsRetypedToANewMatchingPasswordAreAccepted() {
        appGraph(email = null)
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val binding = activity.binding
        binding.textInputNewPassword.editText!!.setText("new-diesel-1")
        binding.textInputConfirmNewPassword.editText!!.setText("new-diesel-1")
        waitFor { binding.buttonReset.isEnabled }
        binding.textInputNewPassword.editText!!.setText("new-diesel-2")
        waitFor { !binding.buttonReset.isEnabled }
        binding.textInputConfirmNewPassword.editText!!.setText("new-diesel-2")
        waitFor { binding.buttonReset.isEnabled }
        assertTrue(binding.buttonReset.isEnabled)
    }
}
