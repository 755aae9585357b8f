package com.brarilia.brarilia.account

import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Changing the password from the More tab's "Change password" row, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordScreenTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        appGraph()
        val driver = backend.users["driver@example.com"]!!
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val binding = activity.binding
        fun submit(current: String) {
            binding.textInputCurrentPassword.editText!!.setText(current)
            binding.textInputNewPassword.editText!!.setText("new-diesel-1")
            binding.textInputConfirmNewPassword.editText!!.setText("new-diesel-1")
            assertTrue(binding.buttonNext.isEnabled)
            binding.buttonNext.tap()
        }

        submit("not-my-password")
        waitFor { binding.loadingIndicator.root.visibility != android.view.View.VISIBLE }
        assertFalse(activity.isFinishing)
        assertEquals("diesel-2024", driver["password"].asString)
        // The screen's own message for a wrong current password, not the general error.
        assertEquals(activity.getString(com.brarilia.brarilia.R.string.error_changing_password), ShadowToast.getTextOfLatestToast())

        submit("diesel-2024")
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("new-diesel-1", driver["password"].asString)
    }
}
